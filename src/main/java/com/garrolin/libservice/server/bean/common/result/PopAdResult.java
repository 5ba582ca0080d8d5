package com.garrolin.libservice.server.bean.common.result;

import com.garrolin.libservice.server.bean.common.PopAd;

import java.util.ArrayList;

/**
 * The pop-up ads of a page (splash, home, shelf); callers show the first.
 */
public class PopAdResult {
    private ArrayList<PopAd> popList;

    public ArrayList<PopAd> getPopList() {
        return popList;
    }
}
