/*
 * Reads HomePageActivity's launch extras into its fields. inject casts the target, takes "user_id"
 * from the extras bundle and "isAuthor" from the intent, and each field keeps its current value
 * when its key is absent.
 */
package com.garrolin.apphub.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomePageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService.class);
    HomePageActivity substitute = (HomePageActivity)target;
    // When the intent has no extras bundle at all, userId is left as it was.
    substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("user_id", substitute.userId);
    substitute.isAuthor = substitute.getIntent().getBooleanExtra("isAuthor", substitute.isAuthor);
  }
}
