/*
 * Sets ShelfRemoveActivity.index from the intent's int extra "index", keeping the field's current
 * value when the extra is absent.
 */
package com.garrolin.appuser.userinterfaces.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class ShelfRemoveActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    ShelfRemoveActivity substitute = (ShelfRemoveActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
