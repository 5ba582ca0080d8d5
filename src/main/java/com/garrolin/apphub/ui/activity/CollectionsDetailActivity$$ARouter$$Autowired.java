/*
 * Fills the detail activity's routed fields from the Intent that launched it when ARouter injects
 * it. Each extra is read under its route key, and a missing extra leaves the field's existing
 * value as the default.
 */
package com.garrolin.apphub.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CollectionsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.garrolin.apphub.ui.activity.CollectionsDetailActivity substitute = (com.garrolin.apphub.ui.activity.CollectionsDetailActivity)target;
    substitute.collectionId = substitute.getIntent().getIntExtra("collection_id", substitute.collectionId);
    substitute.levelId = substitute.getIntent().getIntExtra("level_id", substitute.levelId);
    // The string extra is read through the extras Bundle, so a null Bundle is checked first; in
    // that case the current levelCode is kept.
    substitute.levelCode = substitute.getIntent().getExtras() == null ? substitute.levelCode : substitute.getIntent().getExtras().getString("levelCode", substitute.levelCode);
    substitute.scroll = substitute.getIntent().getBooleanExtra("scroll", substitute.scroll);
    substitute.fromNotice = substitute.getIntent().getBooleanExtra("fromNotice", substitute.fromNotice);
  }
}
