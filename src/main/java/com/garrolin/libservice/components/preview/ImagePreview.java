package com.garrolin.libservice.components.preview;

import android.graphics.Rect;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One picture for the preview screen: its address and where its thumbnail sits on screen (the
 * rectangle the preview opens from).
 */
public class ImagePreview implements IThumbViewInfo {
    private String url;
    private Rect bounds;

    public ImagePreview(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    /** The tag pages' name for {@link #setBounds}. */
    public void setRect(Rect bounds) {
        setBounds(bounds);
    }

    /** The user page's name for {@link #setBounds}. */
    public void setSourceRect(Rect bounds) {
        setBounds(bounds);
    }
}
