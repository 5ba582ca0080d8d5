/*
 * Copies the index and bookType route arguments from the launching Intent into HomeTypesActivity,
 * keeping each field's current value when the extra is missing. index stays 0 in that case, since
 * the int field has no initializer.
 */
package com.garrolin.apphome.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeTypesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeTypesActivity substitute = (HomeTypesActivity)target;
    substitute.index = ((HomeTypesActivity)target).getIntent().getIntExtra("index", ((HomeTypesActivity)target).index);
    // The key here is bookType, not the book_type used by the repo screen.
    substitute.bookType = ((HomeTypesActivity)target).getIntent().getExtras() == null ? ((HomeTypesActivity)target).bookType : ((HomeTypesActivity)target).getIntent().getExtras().getString("bookType", ((HomeTypesActivity)target).bookType);
  }
}
