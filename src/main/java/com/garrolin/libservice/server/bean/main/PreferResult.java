/*
 * Stores two comma-separated category id strings and splits each into a fresh list when asked. A
 * null or empty string yields an empty list, never null.
 */
package com.garrolin.libservice.server.bean.main;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class PreferResult {
    private String preferClassifyId;
    private String preferClassifyIdGirl;

    /**
     * Builds a new list on every call, so edits to the result do not change the stored string. For
     * example, "3,7,12" gives [3, 7, 12], and "3,7," gives [3, 7] because split drops trailing
     * empty parts.
     */
    public ArrayList<String> getGirlList() {
        if (!TextUtils.isEmpty(preferClassifyIdGirl)) {
            String[] split = preferClassifyIdGirl.split(",");
            // The length check matters for input such as "," whose split result is empty. That
            // case falls through to the empty list.
            if (split.length > 0) {
                return new ArrayList<>(Arrays.asList(split));
            }
        }
        return new ArrayList<>();
    }

    /**
     * Same splitting as getGirlList but over preferClassifyId. A leading comma, as in ",5", keeps
     * an empty first entry.
     */
    public ArrayList<String> getList() {
        if (!TextUtils.isEmpty(preferClassifyId)) {
            String[] split = preferClassifyId.split(",");
            if (split.length > 0) {
                return new ArrayList<>(Arrays.asList(split));
            }
        }
        return new ArrayList<>();
    }

    public String getPreferClassifyId() {
        return preferClassifyId;
    }

    public String getPreferClassifyIdGirl() {
        return preferClassifyIdGirl;
    }

    public void setPreferClassifyId(String preferClassifyId) {
        this.preferClassifyId = preferClassifyId;
    }

    public void setPreferClassifyIdGirl(String preferClassifyIdGirl) {
        this.preferClassifyIdGirl = preferClassifyIdGirl;
    }
}
