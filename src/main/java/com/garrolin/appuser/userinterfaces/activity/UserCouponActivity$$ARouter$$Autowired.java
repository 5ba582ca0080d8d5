/*
 * Sets UserCouponActivity.accountId from the intent's int extra "accountId", which falls back to
 * the field's current value when missing.
 */
package com.garrolin.appuser.userinterfaces.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class UserCouponActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    UserCouponActivity substitute = (UserCouponActivity)target;
    substitute.accountId = substitute.getIntent().getIntExtra("accountId", substitute.accountId);
  }
}
