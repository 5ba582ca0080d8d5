/*
 * Wraps one RankMine record under the field name rankInfo, read and written through a getter and a
 * setter.
 */
package com.garrolin.appread.server.bean.result;

import com.garrolin.appread.server.bean.RankMine;

public class RankMineResult {
    private RankMine rankInfo;

    public RankMine getRankInfo() {
        return rankInfo;
    }

    public void setRankInfo(RankMine rankInfo) {
        this.rankInfo = rankInfo;
    }
}
