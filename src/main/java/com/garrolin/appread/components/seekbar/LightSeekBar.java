/*
 * Brightness slider: it passes the start, each move and the end value of a drag to one optional
 * listener. The listener may be null, and then nothing is reported.
 */
package com.garrolin.appread.components.seekbar;

import android.content.Context;
import android.util.AttributeSet;

/** Brightness slider (0-255). */
public class LightSeekBar extends ReadSeekBar {
    private OnLightChangeListener listener;

    public LightSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnLightChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onStart(int value) {
        // A drag that starts before setListener is called goes unreported.
        if (listener != null) listener.onStart(value);
    }

    @Override
    protected void onMove(int value) {
        if (listener != null) listener.onMove(value);
    }

    @Override
    protected void onEnd(int value) {
        if (listener != null) listener.onEnd(value);
    }

    public interface OnLightChangeListener {
        void onStart(int progress);

        void onMove(int progress);

        void onEnd(int progress);
    }
}
