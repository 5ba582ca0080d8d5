/*
 * Fills a BonusActivity's bagId from the "bagId" extra of its intent. When the intent has no
 * extras bundle, or the key is missing, the field keeps its current value, null by default.
 */
package com.garrolin.appmsg.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BonusActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.garrolin.appmsg.ui.activity.BonusActivity substitute = (com.garrolin.appmsg.ui.activity.BonusActivity)target;
    substitute.bagId = substitute.getIntent().getExtras() == null ? substitute.bagId : substitute.getIntent().getExtras().getString("bagId", substitute.bagId);
  }
}
