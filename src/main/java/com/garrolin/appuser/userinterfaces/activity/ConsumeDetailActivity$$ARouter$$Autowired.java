/*
 * Copies values from the launching Intent into the orderId and orderName fields of
 * ConsumeDetailActivity, keeping each field's current value when no matching extra is present.
 */
package com.garrolin.appuser.userinterfaces.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConsumeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConsumeDetailActivity substitute = (ConsumeDetailActivity)target;
    // getIntExtra falls back to the passed default when the key is missing, so the field keeps its
    // prior value.
    substitute.orderId = substitute.getIntent().getIntExtra("orderId", substitute.orderId);
    // getExtras can return null, hence the explicit check before reading the string.
    substitute.orderName = substitute.getIntent().getExtras() == null ? substitute.orderName : substitute.getIntent().getExtras().getString("orderName", substitute.orderName);
  }
}
