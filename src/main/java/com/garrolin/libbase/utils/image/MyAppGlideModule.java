package com.garrolin.libbase.utils.image;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide's annotation processor generates GlideApp (the app's Glide API) in this package from it.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
