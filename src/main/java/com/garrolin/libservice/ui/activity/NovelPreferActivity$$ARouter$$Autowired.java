/*
 * Sets NovelPreferActivity.sex from the int extra "sex", keeping its current value (0 by default)
 * when the extra is absent.
 */
package com.garrolin.libservice.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class NovelPreferActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    NovelPreferActivity substitute = (NovelPreferActivity)target;
    substitute.sex = substitute.getIntent().getIntExtra("sex", substitute.sex);
  }
}
