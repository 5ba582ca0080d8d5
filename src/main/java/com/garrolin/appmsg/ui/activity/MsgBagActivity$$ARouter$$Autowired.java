/*
 * Sets the channelId field of a MsgBagActivity from the "channelId" extra of the intent that
 * opened it.
 */
package com.garrolin.appmsg.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MsgBagActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.garrolin.appmsg.ui.activity.MsgBagActivity substitute = (com.garrolin.appmsg.ui.activity.MsgBagActivity)target;
    // Passing the field's current value as the default leaves it unchanged, 0 unless set, when the
    // intent has no such extra.
    substitute.channelId = substitute.getIntent().getIntExtra("channelId", substitute.channelId);
  }
}
