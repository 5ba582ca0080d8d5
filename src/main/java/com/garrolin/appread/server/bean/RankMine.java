package com.garrolin.appread.server.bean;

/**
 * The user's own place in a book's fans ranking (rank/getFansRankByUser): rank 0 = not ranked.
 */
public class RankMine {
    private int rank;
    private int fansValue;
    private String fansLevelName;

    public int getRank() {
        return rank;
    }

    public int getFansValue() {
        return fansValue;
    }

    public String getFansLevelName() {
        return fansLevelName;
    }
}
