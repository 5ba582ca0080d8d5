// Stand-in for the unserved QQ Connect SDK (com.tencent.tauth), written from the app's calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/** A plain sign-in stand-in: there is no QQ sign-in here, so a login reports an error and no session exists. */
public class Tencent {
    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    public boolean isSessionValid() {
        return false;
    }

    /** No session, so no token. */
    public String getAccessToken() {
        return null;
    }

    /** Answers later, on the main thread, with an error. */
    public int login(Activity activity, String scope, IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(new UiError(-1, "QQ登录暂不可用", "QQ sign-in is not available in this build")));
        return 0;
    }

    /** No login screen is ever opened, so no result is the login's: false. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
