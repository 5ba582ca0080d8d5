/*
 * Fills ReadCustomActivity's route fields from its launching Intent: novel_id, start_id, is_manga
 * and limit_discount. Each lookup falls back to the field's current value, so an absent extra
 * leaves the field's default in place.
 */
package com.garrolin.appread.userinterfaces.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReadCustomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReadCustomActivity substitute = (ReadCustomActivity)target;
    // getExtras() can be null, so the Bundle is checked before the string lookup; the other
    // getters take a default directly.
    substitute.novelId = substitute.getIntent().getExtras() == null ? substitute.novelId : substitute.getIntent().getExtras().getString("novel_id", substitute.novelId);
    substitute.startId = substitute.getIntent().getIntExtra("start_id", substitute.startId);
    substitute.isManga = substitute.getIntent().getBooleanExtra("is_manga", substitute.isManga);
    substitute.limitDiscount = substitute.getIntent().getDoubleExtra("limit_discount", substitute.limitDiscount);
  }
}
