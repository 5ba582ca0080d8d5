/*
 * When ARouter injects a UserGroupActivity, this copies the group_id, count and group_name extras
 * from its launching Intent into the matching fields, and keeps each field's current value when an
 * extra is missing.
 */
package com.garrolin.appuser.userinterfaces.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserGroupActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserGroupActivity substitute = (UserGroupActivity)target;
    substitute.groupId = substitute.getIntent().getIntExtra("group_id", substitute.groupId);
    substitute.groupCount = substitute.getIntent().getIntExtra("count", substitute.groupCount);
    // The name is read from the extras Bundle, so a null Bundle is checked first.
    substitute.groupName = substitute.getIntent().getExtras() == null ? substitute.groupName : substitute.getIntent().getExtras().getString("group_name", substitute.groupName);
  }
}
