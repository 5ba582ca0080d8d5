/*
 * Fills HomeRepoActivity's route-argument fields from the Intent that started it. Each string
 * field is read from the extras Bundle by its key. When the Intent has no extras, or the key is
 * missing or null, the field keeps its current value, so the initializer bookType = "1" survives a
 * launch that omits book_type. The one boolean, isMember, goes through getBooleanExtra, which
 * falls back to the field without a separate Bundle check.
 */
package com.garrolin.apphome.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeRepoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeRepoActivity substitute = (HomeRepoActivity)target;
    // The null check guards getString, since getExtras returns null when nothing was put on the
    // Intent.
    substitute.type = ((HomeRepoActivity)target).getIntent().getExtras() == null ? ((HomeRepoActivity)target).type : ((HomeRepoActivity)target).getIntent().getExtras().getString("type", ((HomeRepoActivity)target).type);
    substitute.typeName = ((HomeRepoActivity)target).getIntent().getExtras() == null ? ((HomeRepoActivity)target).typeName : ((HomeRepoActivity)target).getIntent().getExtras().getString("type_name", ((HomeRepoActivity)target).typeName);
    substitute.word = ((HomeRepoActivity)target).getIntent().getExtras() == null ? ((HomeRepoActivity)target).word : ((HomeRepoActivity)target).getIntent().getExtras().getString("word", ((HomeRepoActivity)target).word);
    substitute.state = ((HomeRepoActivity)target).getIntent().getExtras() == null ? ((HomeRepoActivity)target).state : ((HomeRepoActivity)target).getIntent().getExtras().getString("state", ((HomeRepoActivity)target).state);
    substitute.free = ((HomeRepoActivity)target).getIntent().getExtras() == null ? ((HomeRepoActivity)target).free : ((HomeRepoActivity)target).getIntent().getExtras().getString("free", ((HomeRepoActivity)target).free);
    substitute.rank = ((HomeRepoActivity)target).getIntent().getExtras() == null ? ((HomeRepoActivity)target).rank : ((HomeRepoActivity)target).getIntent().getExtras().getString("rank", ((HomeRepoActivity)target).rank);
    substitute.isMember = ((HomeRepoActivity)target).getIntent().getBooleanExtra("isMember", ((HomeRepoActivity)target).isMember);
    // An empty book_type still replaces the default "1", and onParams later treats an empty
    // bookType as a special case.
    substitute.bookType = ((HomeRepoActivity)target).getIntent().getExtras() == null ? ((HomeRepoActivity)target).bookType : ((HomeRepoActivity)target).getIntent().getExtras().getString("book_type", ((HomeRepoActivity)target).bookType);
  }
}
