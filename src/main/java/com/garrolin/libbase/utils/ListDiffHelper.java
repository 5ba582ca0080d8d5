package com.garrolin.libbase.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Drops the items of a new page that a list already shows, so a page that overlaps the last one
 * (new posts pushed the list down) adds no duplicates. Items compare with equals(), so the row
 * beans define it on their id (posts by postId, history rows by recordId).
 */
public class ListDiffHelper {
    private volatile static ListDiffHelper instance;

    public static ListDiffHelper getInstance() {
        if (instance == null) {
            synchronized (ListDiffHelper.class) {
                if (instance == null) {
                    instance = new ListDiffHelper();
                }
            }
        }
        return instance;
    }

    /**
     * @return the items of page not in shown, in page order
     */
    public <T> List<T> distinct(List<?> shown, List<T> page) {
        List<T> result = new ArrayList<>();
        for (T item : page) {
            if (!shown.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
