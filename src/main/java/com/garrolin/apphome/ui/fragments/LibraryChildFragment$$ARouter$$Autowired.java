/*
 * Copies the fragment's routing arguments into its fields. channel, channelName, index and page
 * are each read with the field's current value as the default, so a missing key leaves that field
 * unchanged.
 */
package com.garrolin.apphome.ui.fragments;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LibraryChildFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LibraryChildFragment substitute = (LibraryChildFragment)target;
    // This needs an arguments bundle on the fragment, because getArguments() returns null when
    // none was set.
    substitute.channel = substitute.getArguments().getInt("channel", substitute.channel);
    substitute.channelName = substitute.getArguments().getString("channelName", substitute.channelName);
    substitute.index = substitute.getArguments().getInt("index", substitute.index);
    substitute.page = substitute.getArguments().getString("page", substitute.page);
  }
}
