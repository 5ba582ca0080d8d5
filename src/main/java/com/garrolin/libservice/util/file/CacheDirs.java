/*
 * Builds cache directory paths as strings. It prefers the app's external cache dir when external
 * storage is reported enabled, and otherwise uses the internal cache dir. The fixed-name helpers
 * append one subfolder each. No directory is created here.
 */
package com.garrolin.libservice.util.file;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CheckResult;

import com.blankj.utilcode.util.SDCardUtils;
import com.garrolin.libbase.base.application.BaseApplication;

import java.io.File;

public class CacheDirs {

    public CacheDirs() {
    }

    @CheckResult
    public static String getCacheDir(String dirName) {
        Context context = BaseApplication.getAppContext();
        String cache = null;
        // Falls back to the internal cache when external storage is disabled or
        // getExternalCacheDir() returns null.
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            File file = context.getExternalCacheDir();
            if (null != file) {
                cache = file.getPath();
            }
        }
        if (TextUtils.isEmpty(cache)) {
            cache = context.getCacheDir().getPath();
        }
        // A null or empty dirName returns the base cache path itself. For example, "avatar" yields
        // "<cache>/avatar".
        if (!TextUtils.isEmpty(dirName)) {
            cache = cache + File.separator + dirName;
        }
        return normalizePath(cache);
    }

    private static String normalizePath(String path) {
        // Returns the path unchanged, so the result is exactly the concatenation built above.
        return path;
    }

    @CheckResult
    public static String getAvatarDir() {
        return getCacheDir("avatar");
    }

    @CheckResult
    public static String getFontsDir() {
        return getCacheDir("fonts");
    }

    @CheckResult
    public static String getForumDir() {
        return getCacheDir("forum");
    }

    @CheckResult
    public static String getImageDir() {
        return getCacheDir("image");
    }

    @CheckResult
    public static String getTempDir() {
        return getCacheDir("temp");
    }


}
