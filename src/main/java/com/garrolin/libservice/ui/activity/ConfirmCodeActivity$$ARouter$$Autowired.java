/*
 * Copies the "code" string extra into ConfirmCodeActivity.code; with no extras bundle or no such
 * key, the field keeps its value, null by default.
 */
package com.garrolin.libservice.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class ConfirmCodeActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    ConfirmCodeActivity substitute = (ConfirmCodeActivity)target;
    substitute.code = substitute.getIntent().getExtras() == null ? substitute.code : substitute.getIntent().getExtras().getString("code", substitute.code);
  }
}
