/*
 * Fills EditNameActivity.name from the launch intent's "name" string extra; with no extras bundle
 * or no such key, the field keeps its value.
 */
package com.garrolin.appuser.userinterfaces.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class EditNameActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    EditNameActivity substitute = (EditNameActivity)target;
    substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
  }
}
