/*
 * Copies the four routing arguments rankCode, countType, classifyId and bookType from
 * RankNovelFragment's argument bundle into its fields. A missing key leaves a field at its current
 * value. inject also fetches ARouter's SerializationService and keeps it in a field.
 */
package com.garrolin.apphome.ui.fragments;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RankNovelFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RankNovelFragment substitute = (RankNovelFragment)target;
    // getString's second argument is the default, so an absent key keeps the field as it was.
    substitute.rankCode = substitute.getArguments().getString("rankCode", substitute.rankCode);
    substitute.countType = substitute.getArguments().getString("countType", substitute.countType);
    substitute.classifyId = substitute.getArguments().getString("classifyId", substitute.classifyId);
    substitute.bookType = substitute.getArguments().getString("bookType", substitute.bookType);
  }
}
