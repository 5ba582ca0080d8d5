/*
 * Reports facts about the device and the app: SDK level checks, a manifest meta-data lookup, a
 * context for another package, and an HTTP User-Agent string. getUserAgent puts "garrolin/" and
 * the app version name in front of getDefaultUserAgent. That method takes a template from a
 * platform string resource, falling back to a built-in template, and fills it with the release
 * version, locale, model and build id. Several methods read the context from
 * BaseApplication.getAppContext, so it must be ready first.
 */
package com.garrolin.libbase.utils.text;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.garrolin.libbase.base.application.BaseApplication;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * ================================================
 * 判断用户设备信息
 *
 * ================================================
 */
public class SystemUtil {
    private static final String TAG = "SystemUtil";

    public static boolean isSdkInt21() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isSdkInt23() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isSdkInt26() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * True only on API 26 exactly, while isSdkInt26 is true for 26 and above.
     */
    public static boolean hasSdkInt26() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O;
    }


    private static String getDefaultUserAgent() {
        String webUserAgent = null;

        try {
            // The resource id is read by reflection. Any failure is swallowed and leaves
            // webUserAgent null, which selects the built-in template below.
            Class<?> stringClass = Class
                    .forName("com.android.internal.R$string");
            Field webUserAgentField = stringClass
                    .getDeclaredField("web_user_agent");
            Integer resId = (Integer) webUserAgentField.get(null);
            webUserAgent = BaseApplication.getAppContext().getString
                    (resId);
        } catch (Exception ignored) {
        }

        if (TextUtils.isEmpty(webUserAgent)) {
            // The first %s receives the version, locale and build segment. The second receives
            // "Mobile ", and its trailing space separates it from "Safari".
            webUserAgent = "Mozilla/5.0 (Linux; U; Android %s) AppleWebKit/537.36 (KHTML, like Gecko) Version/5.0 %sSafari/537.36";
        }

        Locale locale = Locale.getDefault();
        StringBuffer buffer = new StringBuffer();
        String version = Build.VERSION.RELEASE;
        // An empty release string is replaced by "1.0".
        if (version.length() > 0) {
            buffer.append(version);
        } else {
            buffer.append("1.0");
        }

        buffer.append("; ");
        // The language is lowercased, with "-country" added when a country is set, as in "zh-cn".
        String language = locale.getLanguage();
        if (language != null) {
            buffer.append(language.toLowerCase(locale));
            String country = locale.getCountry();
            if (!TextUtils.isEmpty(country)) {
                buffer.append("-");
                buffer.append(country.toLowerCase(locale));
            }
        } else {
            buffer.append("en");
        }

        // The model is added only when the codename is "REL".
        if ("REL".equals(Build.VERSION.CODENAME)) {
            String model = Build.MODEL;
            if (model.length() > 0) {
                buffer.append("; ");
                buffer.append(model);
            }
        }

        String id = Build.ID;
        if (id.length() > 0) {
            buffer.append(" Build/");
            buffer.append(id);
        }

        // Example: release "10", locale zh_CN, model X and id Y build "10; zh-cn; X Build/Y". With
        // the built-in template this gives "...Android 10; zh-cn; X Build/Y)...Version/5.0 Mobile
        // Safari/537.36".
        return String.format(webUserAgent, new Object[]{buffer, "Mobile "});
    }

    @Nullable
    public static String getMetaData(String name) {
        try {
            Context appContext = BaseApplication.getAppContext();
            ApplicationInfo appInfo = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            // Returns null when the named entry is absent, and also when this package cannot be
            // found (see the catch).
            return appInfo.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Context createPackageContext(Context context, final String packageName) {
        try {
            // Uses CONTEXT_IGNORE_SECURITY. Any exception, for example from a package that is not
            // installed, makes the method return null.
            Context mContext = context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);

            if (mContext != null) {
                return mContext;
            }
        } catch (Exception e) {
            // ignore
        }

        return null;
    }

    public static String getUserAgent() {
        // The result has the form "garrolin/<versionName> <default user agent>".
        return String.format("garrolin/%s %s", new Object[]{AppUtils.getAppVersionName(), getDefaultUserAgent()});
    }
}
