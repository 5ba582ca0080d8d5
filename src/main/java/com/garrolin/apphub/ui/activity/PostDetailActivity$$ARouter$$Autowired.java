/*
 * Copies the launch Intent's extras into PostDetailActivity's route fields, keeping each field's
 * current value whenever an extra is absent.
 */
package com.garrolin.apphub.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostDetailActivity substitute = (PostDetailActivity)target;
    substitute.postId = substitute.getIntent().getIntExtra("postId", substitute.postId);
    substitute.shouldScroll = substitute.getIntent().getBooleanExtra("scroll", substitute.shouldScroll);
    substitute.fromNotice = substitute.getIntent().getBooleanExtra("fromNotice", substitute.fromNotice);
    // String extras are read through getExtras(), which is null when the Intent carries no extras,
    // so the check falls back to the field's existing value instead of dereferencing null.
    substitute.commentId = (substitute.getIntent().getExtras() == null ? substitute.commentId : substitute.getIntent().getExtras().getString("commentId", substitute.commentId));
    substitute.levelCode = (substitute.getIntent().getExtras() == null ? substitute.levelCode : substitute.getIntent().getExtras().getString("levelCode", substitute.levelCode));
  }
}
