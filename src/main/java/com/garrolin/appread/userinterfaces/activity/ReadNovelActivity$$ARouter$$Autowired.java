/*
 * Copies the three string extras of a ReadNovelActivity intent into its routed fields when ARouter
 * injects it. It also fetches the SerializationService from ARouter before copying.
 */
package com.garrolin.appread.userinterfaces.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReadNovelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReadNovelActivity substitute = (ReadNovelActivity)target;
    // When the intent has no extras, or a key is absent, each field keeps the value it already
    // held, because that value is passed as the getString default.
    substitute.novelId = substitute.getIntent().getExtras() == null ? substitute.novelId : substitute.getIntent().getExtras().getString("novel_id", substitute.novelId);
    substitute.pageFrom = substitute.getIntent().getExtras() == null ? substitute.pageFrom : substitute.getIntent().getExtras().getString("page_from", substitute.pageFrom);
    substitute.titleFrom = substitute.getIntent().getExtras() == null ? substitute.titleFrom : substitute.getIntent().getExtras().getString("title_from", substitute.titleFrom);
  }
}
