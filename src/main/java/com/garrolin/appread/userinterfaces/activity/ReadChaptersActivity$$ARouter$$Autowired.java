/*
 * Fills ReadChaptersActivity's routed fields from the extras of the Intent that started it. For
 * every key, the field's current value is the default, so a missing extra leaves that field
 * unchanged.
 */
package com.garrolin.appread.userinterfaces.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReadChaptersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReadChaptersActivity substitute = (ReadChaptersActivity)target;
    // String extras are read through the Bundle, which getExtras() can return as null, so the
    // Bundle is checked first. The int and boolean extras use Intent getters that take the default
    // directly.
    substitute.bookId = substitute.getIntent().getExtras() == null ? substitute.bookId : substitute.getIntent().getExtras().getString("bookId", substitute.bookId);
    substitute.bookName = substitute.getIntent().getExtras() == null ? substitute.bookName : substitute.getIntent().getExtras().getString("bookName", substitute.bookName);
    substitute.current = substitute.getIntent().getIntExtra("current", substitute.current);
    substitute.onShelf = substitute.getIntent().getBooleanExtra("onShelf", substitute.onShelf);
    substitute.isLocal = substitute.getIntent().getBooleanExtra("isLocal", substitute.isLocal);
    substitute.isLimit = substitute.getIntent().getBooleanExtra("isLimit", substitute.isLimit);
    substitute.subscribeAll = substitute.getIntent().getBooleanExtra("subscribeAll", substitute.subscribeAll);
  }
}
