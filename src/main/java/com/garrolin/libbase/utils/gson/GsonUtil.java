/*
 * Wraps Blankj GsonUtils; fromJsonArray builds a List type from clazz so the element type survives
 * erasure.
 */
package com.garrolin.libbase.utils.gson;

import com.blankj.utilcode.util.GsonUtils;

import java.util.List;

public class GsonUtil {
    public static <T> T fromJson(String json, Class<T> clazz) {
        return GsonUtils.fromJson(json, clazz);
    }

    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        return GsonUtils.fromJson(json, GsonUtils.getListType(clazz));
    }
}
