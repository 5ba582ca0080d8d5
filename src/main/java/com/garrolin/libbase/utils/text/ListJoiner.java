package com.garrolin.libbase.utils.text;

import android.text.TextUtils;

import java.util.List;

/**
 * Joins list items into one comma-separated string, e.g. [12, 15] gives "12,15".
 */
public class ListJoiner {

    /**
     * No spaces around the commas, so the text can be split on "," again. A null list gives "".
     */
    public static String join(List<?> list) {
        if (list == null) return "";
        return TextUtils.join(",", list);
    }
}
