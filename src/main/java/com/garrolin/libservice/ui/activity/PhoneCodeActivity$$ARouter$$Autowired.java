/*
 * Copies the "phone" string extra into PhoneCodeActivity.phone; with no extras bundle or no such
 * key, the field keeps its value, null by default.
 */
package com.garrolin.libservice.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class PhoneCodeActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    PhoneCodeActivity substitute = (PhoneCodeActivity)target;
    substitute.phone = substitute.getIntent().getExtras() == null ? substitute.phone : substitute.getIntent().getExtras().getString("phone", substitute.phone);
  }
}
