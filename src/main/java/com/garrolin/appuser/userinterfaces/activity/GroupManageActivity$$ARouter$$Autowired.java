/*
 * Sets GroupManageActivity.groupId from the intent's int extra "group_id"; when that extra is
 * absent, the field's current value stays.
 */
package com.garrolin.appuser.userinterfaces.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class GroupManageActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    GroupManageActivity substitute = (GroupManageActivity)target;
    substitute.groupId = substitute.getIntent().getIntExtra("group_id", substitute.groupId);
  }
}
