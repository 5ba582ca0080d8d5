package com.garrolin.appread.server.bean.reading;

import com.garrolin.libservice.helpers.manager.OssConfigManager;

/**
 * A listening voice pack (assets tts.json): where it is downloaded from, its path on the file host.
 */
public class TtsRes {
    private String url;

    public String getUrl() {
        return OssConfigManager.getInstance().getImageBaseUrl() + url;
    }
}
