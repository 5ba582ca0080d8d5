package com.garrolin.apphome.server.bean;

/**
 * One count type of a rank (countTypeList of rank/config/list): the text shown and the value sent
 * back as countType.
 */
public class SortValueItem {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
