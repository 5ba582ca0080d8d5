/*
 * Copies the "user_id" int extra from the target activity's intent into its userId field. When the
 * extra is absent, the field keeps its current value.
 */
package com.garrolin.apphub.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HubFansActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HubFansActivity substitute = (HubFansActivity)target;
    substitute.userId = substitute.getIntent().getIntExtra("user_id", substitute.userId);
  }
}
