/*
 * Fills EditSignActivity.sign from the launch intent's "sign" string extra; with no extras bundle
 * or no such key, the field keeps its value.
 */
package com.garrolin.appuser.userinterfaces.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class EditSignActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    EditSignActivity substitute = (EditSignActivity)target;
    substitute.sign = substitute.getIntent().getExtras() == null ? substitute.sign : substitute.getIntent().getExtras().getString("sign", substitute.sign);
  }
}
