package com.garrolin.appread.server.bean.reading;

/**
 * A listening voice pack (assets tts.json): where it is downloaded from.
 */
public class TtsRes {
    private String url;

    public String getUrl() {
        return url;
    }
}
