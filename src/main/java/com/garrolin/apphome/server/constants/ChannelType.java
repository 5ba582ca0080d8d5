/*
 * Channel type codes held as strings, so compare them with equals, not ==.
 */
package com.garrolin.apphome.server.constants;

/**
 * 频道类型
 */
public class ChannelType {
    public static final String CHANNEL_SHELF = "1";
    public static final String CHANNEL_LIBRARY = "2";
    public static final String CHANNEL_SEARCH = "3";
}
