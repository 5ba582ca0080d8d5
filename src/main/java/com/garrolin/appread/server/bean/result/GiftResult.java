/*
 * Holds a list of ItemGift entries for the gift ranking, with an int total count stored apart from
 * the list; the count is zero until it is set.
 */
package com.garrolin.appread.server.bean.result;

import com.garrolin.appread.server.bean.ItemGift;

import java.util.List;

/**
 * 礼物榜
 */
public class GiftResult {
    private List<ItemGift> list;
    private int totalCount;

    public List<ItemGift> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setList(List<ItemGift> list) {
        this.list = list;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
