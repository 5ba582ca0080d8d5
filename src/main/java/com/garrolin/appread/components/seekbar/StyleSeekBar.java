/*
 * Chapter progress slider: it passes the start, each move and the end of a drag to one optional
 * listener. The meaning of the value is left to the caller.
 */
package com.garrolin.appread.components.seekbar;

import android.content.Context;
import android.util.AttributeSet;

/** Chapter progress slider (value = chapter index). */
public class StyleSeekBar extends ReadSeekBar {
    private OnChapterChangeListener listener;

    public StyleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnChapterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onStart(int value) {
        // Nothing is reported until setListener gives a non-null listener.
        if (listener != null) listener.onStart(value);
    }

    @Override
    protected void onMove(int value) {
        if (listener != null) listener.onMove(value);
    }

    @Override
    protected void onEnd(int value) {
        // On release or cancel, this reports the clamped value under the last touch.
        if (listener != null) listener.onEnd(value);
    }

    public interface OnChapterChangeListener {
        void onStart(int value);

        void onMove(int value);

        void onEnd(int value);
    }
}
