/*
 * Copies the "url" string extra and the "show" boolean extra from the launching intent into
 * WebActivity's fields; when an extra is absent, or for url when there are no extras at all, the
 * field keeps its current value.
 */
package com.garrolin.libservice.components.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.showPrivacy = substitute.getIntent().getBooleanExtra("show", substitute.showPrivacy);
  }
}
