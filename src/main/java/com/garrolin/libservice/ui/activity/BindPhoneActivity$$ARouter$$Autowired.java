/*
 * Fills BindPhoneActivity.bindPhone from the boolean extra "bindPhone", keeping the field's
 * current value (false by default) when that extra is absent.
 */
package com.garrolin.libservice.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class BindPhoneActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    BindPhoneActivity substitute = (BindPhoneActivity)target;
    substitute.bindPhone = substitute.getIntent().getBooleanExtra("bindPhone", substitute.bindPhone);
  }
}
