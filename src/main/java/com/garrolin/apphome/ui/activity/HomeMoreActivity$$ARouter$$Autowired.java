/*
 * Copies the route extras regionId, title and page into a HomeMoreActivity's fields. When a key is
 * absent, the field keeps its current value as the default.
 */
package com.garrolin.apphome.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeMoreActivity substitute = (HomeMoreActivity)target;
    substitute.regionId = substitute.getIntent().getIntExtra("regionId", substitute.regionId);
    // The strings are read only when an extras bundle exists; with no extras, title and page keep
    // their values. regionId goes through getIntExtra, which applies the default by itself.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.page = substitute.getIntent().getExtras() == null ? substitute.page : substitute.getIntent().getExtras().getString("page", substitute.page);
  }
}
