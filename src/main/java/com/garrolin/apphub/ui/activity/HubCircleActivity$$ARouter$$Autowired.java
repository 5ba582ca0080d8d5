/*
 * Copies the routed intent extras "novel_id" and "is_post" into HubCircleActivity's fields. When
 * an extra is absent, each field keeps its current value as the default.
 */
package com.garrolin.apphub.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HubCircleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HubCircleActivity substitute = (HubCircleActivity)target;
    // The null check on getExtras() avoids calling getString on a missing bundle. getBooleanExtra
    // below covers that case by itself.
    substitute.novelId = substitute.getIntent().getExtras() == null ? substitute.novelId : substitute.getIntent().getExtras().getString("novel_id", substitute.novelId);
    substitute.isPost = substitute.getIntent().getBooleanExtra("is_post", substitute.isPost);
  }
}
