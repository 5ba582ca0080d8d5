/*
 * Copies the extras of a ReadEndActivity's launch intent into its fields when ARouter injects it.
 * The three strings come from the extras bundle and the two booleans straight from the intent. Any
 * field whose key is absent keeps its current value.
 */
package com.garrolin.appread.userinterfaces.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReadEndActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReadEndActivity substitute = (ReadEndActivity)target;
    // With no extras bundle the field is left as it was. getString with a default also keeps the
    // old value when the key is missing or maps to null.
    substitute.bookId = substitute.getIntent().getExtras() == null ? substitute.bookId : substitute.getIntent().getExtras().getString("bookId", substitute.bookId);
    substitute.bookName = substitute.getIntent().getExtras() == null ? substitute.bookName : substitute.getIntent().getExtras().getString("bookName", substitute.bookName);
    substitute.lastChapter = substitute.getIntent().getExtras() == null ? substitute.lastChapter : substitute.getIntent().getExtras().getString("lastChapter", substitute.lastChapter);
    // getBooleanExtra reads the intent directly, so it needs no null check on the extras.
    substitute.isEnd = substitute.getIntent().getBooleanExtra("isEnd", substitute.isEnd);
    substitute.isManga = substitute.getIntent().getBooleanExtra("isManga", substitute.isManga);
  }
}
