/*
 * Fills a UserFollowFragment's userId from its arguments under the key "user_id"; without that
 * key, getInt keeps the field's current value, 0 by default.
 */
package com.garrolin.apphub.ui.fragments;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserFollowFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserFollowFragment substitute = (UserFollowFragment)target;
    substitute.userId = substitute.getArguments().getInt("user_id", substitute.userId);
  }
}
