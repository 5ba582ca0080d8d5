/*
 * Holds one ad configuration as strings and reads it back through typed helpers. The type
 * predicates each compare adType to one fixed string with TextUtils.equals, so a null adType makes
 * all of them false. getBannerTime reads a duration out of the JSON in configParam and falls back
 * to a default.
 */
package com.garrolin.libservice.server.bean.common;

import android.text.TextUtils;

import org.json.JSONObject;

public class AdConfig {

    private String adName;
    private String adType;
    private String configParam;
    private String isRule;
    private String isShow;
    private String ratio;

    /**
     * 广告类型是否是横幅
     * @return true 是 false 否
     */
    public boolean isBanner() {
        // Exact string match: "8" is true, while " 8" or "08" is false.
        return TextUtils.equals(adType, "8");
    }

    /**
     * 广告类型是否是最后免费
     * @return true 是 false 否
     */
    public boolean isLastFree() {
        return TextUtils.equals(adType, "9");
    }

    /**
     * 广告类型是否是阅读返回
     * @return true 是 false 否
     */
    public boolean isReadingBack() {
        return TextUtils.equals(adType, "7");
    }

    /**
     * 广告类型是否是阅读恢复
     * @return true 是 false 否
     */
    public boolean isReadingResume() {
        return TextUtils.equals(adType, "6");
    }

    /**
     * 广告类型是否是订阅
     * @return true 是 false 否
     */
    public boolean isSub() {
        // Compared as a string, so "10" matches but the number 10 written as "10.0" would not.
        return TextUtils.equals(adType, "10");
    }

    /**
     * 获取横幅广告播放时长，默认30
     * @return 播放时长
     */
    public int getBannerTime() {
        // 30 is returned when configParam is null or empty, is not valid JSON, has no int
        // "duration", or holds a value of 0 or less. For example, {"duration":15} gives 15 and
        // {"duration":-5} gives 30.
        int time = 30;
        if (!TextUtils.isEmpty(configParam) ) {
            try {
                // Any failure in parsing or in getInt lands in the catch below and leaves time at
                // 30.
                JSONObject object = new JSONObject(configParam);
                int duration = object.getInt("duration");
                if (duration > 0) {
                    time = duration;
                }
            } catch (Exception e) {

            }
        }
        return time;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdType() {
        return adType;
    }

    public String getConfigParam() {
        return configParam;
    }

    public String getIsRule() {
        return isRule;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getRatio() {
        return ratio;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setConfigParam(String configParam) {
        this.configParam = configParam;
    }

    public void setIsRule(String isRule) {
        this.isRule = isRule;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
