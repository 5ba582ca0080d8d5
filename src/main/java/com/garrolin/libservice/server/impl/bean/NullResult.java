package com.garrolin.libservice.server.impl.bean;

/**
 * The reply data of calls that answer with nothing to read (an empty object).
 */
public class NullResult {
}
