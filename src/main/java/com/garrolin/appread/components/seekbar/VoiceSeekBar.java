/*
 * Listening speed slider: it passes the start, each move and the end of a drag to one optional
 * listener with the slider's integer value.
 */
package com.garrolin.appread.components.seekbar;

import android.content.Context;
import android.util.AttributeSet;

/** Listening speed slider (0-13). */
public class VoiceSeekBar extends ReadSeekBar {
    private OnProgressChangeListener listener;

    public VoiceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onStart(int value) {
        // Callbacks are dropped silently while no listener is set.
        if (listener != null) listener.onStart(value);
    }

    @Override
    protected void onMove(int value) {
        if (listener != null) listener.onMove(value);
    }

    @Override
    protected void onEnd(int value) {
        // The end value is already clamped to 0..max by ReadSeekBar.
        if (listener != null) listener.onEnd(value);
    }

    public interface OnProgressChangeListener {
        void onStart(int progress);

        void onMove(int progress);

        void onEnd(int progress);
    }
}
