package com.garrolin.apphub.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libservice.server.bean.reading.TagItem;

/**
 * Fills fromTag from the Serializable extra "fromTag" (the circle's book or the tag a post is
 * published from); without it the field stays null.
 */
public class HubPublishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HubPublishActivity substitute = (HubPublishActivity)target;
    substitute.fromTag = (TagItem) substitute.getIntent().getSerializableExtra("fromTag");
  }
}
