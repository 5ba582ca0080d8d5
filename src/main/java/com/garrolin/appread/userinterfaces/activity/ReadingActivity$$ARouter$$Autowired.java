/*
 * When inject is called with a ReadingActivity, it copies the launch arguments from that
 * activity's intent into its fields. Each string, int or boolean field keeps its current value
 * when its extra is absent, so field initialisers act as defaults. The chapter and novelDetail
 * fields are always overwritten and become null when their extras are missing.
 */
package com.garrolin.appread.userinterfaces.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.server.bean.NovelDetail;
import com.garrolin.libservice.server.bean.reading.Chapter;

public class ReadingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReadingActivity substitute = (ReadingActivity)target;
    // getExtras() is checked first because getString is called on the Bundle itself, which is null
    // when the intent carries no extras at all.
    substitute.bookId = substitute.getIntent().getExtras() == null ? substitute.bookId : substitute.getIntent().getExtras().getString("bookId", substitute.bookId);
    substitute.chapter = (Chapter) substitute.getIntent().getSerializableExtra("chapter");
    substitute.commentIndex = substitute.getIntent().getIntExtra("commentIndex", substitute.commentIndex);
    substitute.isLocal = substitute.getIntent().getBooleanExtra("isLocal", substitute.isLocal);
    substitute.bookName = substitute.getIntent().getExtras() == null ? substitute.bookName : substitute.getIntent().getExtras().getString("bookName", substitute.bookName);
    substitute.onShelf = substitute.getIntent().getBooleanExtra("onShelf", substitute.onShelf);
    substitute.fromWelcome = substitute.getIntent().getBooleanExtra("fromWelcome", substitute.fromWelcome);
    substitute.subscribeAll = substitute.getIntent().getBooleanExtra("subscribeAll", substitute.subscribeAll);
    substitute.price = substitute.getIntent().getExtras() == null ? substitute.price : substitute.getIntent().getExtras().getString("price", substitute.price);
    // The "detail" extra is read as a Parcelable NovelDetail, whereas "chapter" is read as a
    // Serializable.
    substitute.novelDetail = (NovelDetail) substitute.getIntent().getParcelableExtra("detail");
  }
}
