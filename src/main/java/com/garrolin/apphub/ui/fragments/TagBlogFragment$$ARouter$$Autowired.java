package com.garrolin.apphub.ui.fragments;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the route argument "tagId" into TagBlogFragment. A missing key leaves the field as it is.
 */
public class TagBlogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TagBlogFragment substitute = (TagBlogFragment)target;
    substitute.tagId = substitute.getArguments().getString("tagId", substitute.tagId);
  }
}
