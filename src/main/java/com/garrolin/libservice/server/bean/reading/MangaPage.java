package com.garrolin.libservice.server.bean.reading;

import java.io.Serializable;

/**
 * One page image of a manga chapter: the decrypted content of a manga chapter is a JSON array of
 * these.
 */
public class MangaPage implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
