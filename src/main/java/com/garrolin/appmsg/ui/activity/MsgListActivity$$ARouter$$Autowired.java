/*
 * Copies the "channelId" intent extra into the channelId field of whichever notice-list screen is
 * passed in.
 */
package com.garrolin.appmsg.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Serves the five notice lists (ARouter injects a screen's superclasses too).
 */
public class MsgListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.garrolin.appmsg.ui.activity.MsgListActivity substitute = (com.garrolin.appmsg.ui.activity.MsgListActivity)target;
    // If the extra is missing, the field keeps its current value.
    substitute.channelId = substitute.getIntent().getIntExtra("channelId", substitute.channelId);
  }
}
