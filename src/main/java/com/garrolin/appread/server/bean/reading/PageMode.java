package com.garrolin.appread.server.bean.reading;

/**
 * Page turning: in this order in the settings lists.
 */
public enum PageMode {
    NONE, COVER, SCROLL, SIMULATION, VERTICAL
}
