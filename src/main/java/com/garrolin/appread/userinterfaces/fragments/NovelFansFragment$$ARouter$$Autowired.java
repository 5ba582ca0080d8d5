package com.garrolin.appread.userinterfaces.fragments;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills the two route arguments into NovelFansFragment's fields.
 */
public class NovelFansFragment$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    NovelFansFragment substitute = (NovelFansFragment)target;
    // Each field keeps its current value when there are no arguments or the key is missing.
    substitute.countType = substitute.getArguments() == null ? substitute.countType : substitute.getArguments().getInt("countType", substitute.countType);
    substitute.novelId = substitute.getArguments() == null ? substitute.novelId : substitute.getArguments().getString("novel_id", substitute.novelId);
  }
}
