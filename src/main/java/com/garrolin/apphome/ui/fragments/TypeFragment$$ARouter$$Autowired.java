/*
 * Fills a TypeFragment's bookType field from the "bookType" string in its arguments Bundle,
 * keeping the field's current value when the key is absent.
 */
package com.garrolin.apphome.ui.fragments;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the route arguments into the fragment's fields.
 */
public class TypeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TypeFragment substitute = (TypeFragment)target;
    // When the key is missing, bookType stays null, and TypeFragment's initView then selects type
    // "1".
    substitute.bookType = substitute.getArguments().getString("bookType", substitute.bookType);
  }
}
