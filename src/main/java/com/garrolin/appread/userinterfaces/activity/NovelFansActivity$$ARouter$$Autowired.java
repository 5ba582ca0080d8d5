/*
 * Reads "novel_id" and "novel_name" from the activity's intent extras; a field keeps its current
 * value when there are no extras or the key is missing.
 */
package com.garrolin.appread.userinterfaces.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills the two route extras into NovelFansActivity's fields.
 */
public class NovelFansActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    // Casting throws ClassCastException if target is not a NovelFansActivity.
    NovelFansActivity substitute = (NovelFansActivity)target;
    substitute.novelId = substitute.getIntent().getExtras() == null ? substitute.novelId : substitute.getIntent().getExtras().getString("novel_id", substitute.novelId);
    substitute.novelName = substitute.getIntent().getExtras() == null ? substitute.novelName : substitute.getIntent().getExtras().getString("novel_name", substitute.novelName);
  }
}
