/*
 * Sets UserAccountActivity.isTicket from the intent's boolean extra "isTicket"; if absent,
 * getBooleanExtra returns the field's current value, leaving it unchanged.
 */
package com.garrolin.appuser.userinterfaces.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class UserAccountActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    UserAccountActivity substitute = (UserAccountActivity)target;
    substitute.isTicket = substitute.getIntent().getBooleanExtra("isTicket", substitute.isTicket);
  }
}
