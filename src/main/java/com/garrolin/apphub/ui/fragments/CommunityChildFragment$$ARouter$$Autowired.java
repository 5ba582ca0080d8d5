/*
 * Copies the "channel", "index" and "title" values from a CommunityChildFragment's arguments
 * Bundle into its matching fields when ARouter injection runs for that fragment.
 */
package com.garrolin.apphub.ui.fragments;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunityChildFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunityChildFragment substitute = (CommunityChildFragment)target;
    // Each lookup falls back to the field's current value, so a missing key leaves the field as it
    // was; getArguments() must not be null here.
    substitute.channelId = substitute.getArguments().getInt("channel", substitute.channelId);
    substitute.tabIndex = substitute.getArguments().getInt("index", substitute.tabIndex);
    substitute.channelTitle = substitute.getArguments().getString("title", substitute.channelTitle);
  }
}
