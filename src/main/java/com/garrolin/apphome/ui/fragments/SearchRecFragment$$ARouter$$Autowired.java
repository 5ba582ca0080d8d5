/*
 * Fills a SearchRecFragment's route-argument fields from its arguments Bundle: inject casts the
 * target and reads "region" and "region_name" into the matching fields, keeping each field's
 * current value when the key is absent.
 */
package com.garrolin.apphome.ui.fragments;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the route arguments into the fragment's fields.
 */
public class SearchRecFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchRecFragment substitute = (SearchRecFragment)target;
    // getInt falls back to the field's own value, so a missing "region" leaves region at 0, its
    // default as an uninitialized int field.
    substitute.region = substitute.getArguments().getInt("region", substitute.region);
    substitute.regionName = substitute.getArguments().getString("region_name", substitute.regionName);
  }
}
