/*
 * Registers the app's Glide module with manifest parsing turned off, so Glide reads no
 * manifest-declared modules.
 */
package com.constructor.downcc;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 图片加载
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
