/*
 * Converts screen brightness between the device's logical range and a 0–100 percentage.
 * initBrightnessRange reads the range bounds from framework integer resources, and
 * getSystemBrightness reads the current value from system settings. toProgress and
 * toBrightnessValue depend on the stored range, so initBrightnessRange must run first. Until then
 * both bounds are 0, toProgress always returns 50 and toBrightnessValue always returns 0.
 */
package com.garrolin.libservice.helpers.manager;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.provider.Settings;

public class BrightnessHelper {
    private volatile static BrightnessHelper instance;
    private int minBrightness;
    private int maxBrightness;

    public static BrightnessHelper getInstance() {
        if (instance == null) {
            synchronized (BrightnessHelper.class) {
                if (instance == null) {
                    instance = new BrightnessHelper();
                }
            }
        }
        return instance;
    }

    //获取当前系统最大亮度
    public int getMaxBrightness() {
        // Falls back to 255 when the framework resource is missing (identifier 0) or the lookup
        // throws.
        int maxScreenBrightness = 255;  //默认系统亮度最大值
        try {
            //获取系统亮度的最大值
            Resources system = Resources.getSystem();
            int resId = system.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            if (resId != 0) {
                maxScreenBrightness = system.getInteger(resId);
            }
        } catch (Exception e) {
        }
        return maxScreenBrightness;
    }

    //获取系统最小亮度
    public int getMinBrightness() {
        // Falls back to 0 when the resource is missing or the lookup throws.
        int minScreenBrightness = 0;    //默认系统亮度最小值
        try {
            //获取系统亮度的最小值
            Resources system = Resources.getSystem();
            int resId = system.getIdentifier("config_screenBrightnessSettingMinimum", "integer", "android");
            if (resId != 0) {
                minScreenBrightness = system.getInteger(resId);
            }
        } catch (Exception e) {
        }
        return minScreenBrightness;
    }

    //逻辑亮度值转为百分比值
    public int toProgress(int brightness) {
        // -1 is the failure value from getSystemBrightness and maps to the midpoint.
        if (brightness == -1) return 50; // 默认值处理
        if (maxBrightness - minBrightness == 0) return 50; // 避免除零错误
        // Example with min 1 and max 255: brightness 128 gives (127 * 100) / 254 = 50 with integer
        // division.
        return (brightness - minBrightness) * 100 / (maxBrightness - minBrightness);
    }
    public int getSystemBrightness(ContentResolver resolver) {
        try {
            // Any exception, such as a missing setting, is printed and turned into -1.
            return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getNormalizedBrightness(ContentResolver resolver) {
        int brightness = toProgress(getSystemBrightness(resolver));
        // Rescales the percentage to 0–255. A progress of 50 gives 127, and so does a failed read,
        // because the -1 maps to 50.
        return brightness * 255 / 100;
    }
    // 初始化亮度范围
    public void initBrightnessRange() {
        maxBrightness = getMaxBrightness();
        minBrightness = getMinBrightness();
    }
    //百分比值转为逻辑亮度值
    public  int toBrightnessValue(int brightness) {
        // Inverse of toProgress. With min 1 and max 255, 50 gives 50 * 254 / 100 + 1 = 128.
        return brightness * (maxBrightness - minBrightness) / 100 + minBrightness;
    }
}
