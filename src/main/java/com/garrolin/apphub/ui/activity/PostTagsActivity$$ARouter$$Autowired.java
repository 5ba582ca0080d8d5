/*
 * Fills PostTagsActivity.selectedTags from the "tags" intent extra by parsing that string into a
 * List<TagItem> with the SerializationService that ARouter finds.
 */
package com.garrolin.apphub.ui.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libservice.server.bean.reading.TagItem;

import java.util.List;

public class PostTagsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostTagsActivity substitute = (PostTagsActivity)target;
    // If ARouter finds no SerializationService, selectedTags keeps its current value, which is
    // null by default.
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic List<TagItem> type, so the parser
      // knows which element type to build.
      substitute.selectedTags = serializationService.parseObject(substitute.getIntent().getStringExtra("tags"), new TypeWrapper<List<TagItem>>(){}.getType());
    }
  }
}
