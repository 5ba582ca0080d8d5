package com.garrolin.appread.server.bean.reading;

/**
 * A listening voice (voice/getVPList); no field is read.
 */
public class Voice {
}
