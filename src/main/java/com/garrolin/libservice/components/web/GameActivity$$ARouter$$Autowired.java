/*
 * Fills GameActivity's url from the "url" intent extra. When there are no extras, or the extra is
 * absent, url keeps whatever value it already had.
 */
package com.garrolin.libservice.components.web;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class GameActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    GameActivity substitute = (GameActivity)target;
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
  }
}
