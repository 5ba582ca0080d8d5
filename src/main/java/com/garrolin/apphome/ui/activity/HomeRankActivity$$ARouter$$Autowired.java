/*
 * Copies the route extras rankCode, countType, classifyId and book_type into a HomeRankActivity's
 * string fields. When a key is missing, the field keeps its current value.
 */
package com.garrolin.apphome.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeRankActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeRankActivity substitute = (HomeRankActivity)target;
    // All four reads are skipped when the intent has no extras bundle, which leaves the fields
    // unchanged. The book_type key fills the bookType field, while the other keys match their
    // field names.
    substitute.rankCode = substitute.getIntent().getExtras() == null ? substitute.rankCode : substitute.getIntent().getExtras().getString("rankCode", substitute.rankCode);
    substitute.countType = substitute.getIntent().getExtras() == null ? substitute.countType : substitute.getIntent().getExtras().getString("countType", substitute.countType);
    substitute.classifyId = substitute.getIntent().getExtras() == null ? substitute.classifyId : substitute.getIntent().getExtras().getString("classifyId", substitute.classifyId);
    substitute.bookType = substitute.getIntent().getExtras() == null ? substitute.bookType : substitute.getIntent().getExtras().getString("book_type", substitute.bookType);
  }
}
