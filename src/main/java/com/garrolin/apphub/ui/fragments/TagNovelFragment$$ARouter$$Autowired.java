/*
 * When inject is called with a TagNovelFragment, copies values from its argument bundle into the
 * tagId, tagName and bookType fields.
 */
package com.garrolin.apphub.ui.fragments;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TagNovelFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TagNovelFragment substitute = (TagNovelFragment)target;
    // Each field's current value serves as the default, so a missing key leaves the field
    // unchanged; bookType is read from the key book_type.
    substitute.tagId = substitute.getArguments().getString("tagId", substitute.tagId);
    substitute.tagName = substitute.getArguments().getString("tagName", substitute.tagName);
    substitute.bookType = substitute.getArguments().getString("book_type", substitute.bookType);
  }
}
