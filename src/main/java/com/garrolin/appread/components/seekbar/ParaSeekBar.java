/*
 * Line spacing slider: it reports drags through LightSeekBar's listener interface, which has the
 * same three callbacks, and shows caller-supplied text on the thumb.
 */
package com.garrolin.appread.components.seekbar;

import android.content.Context;
import android.util.AttributeSet;

/** Line spacing slider; the thumb names the spacing. */
public class ParaSeekBar extends ReadSeekBar {
    private LightSeekBar.OnLightChangeListener listener;

    public ParaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(LightSeekBar.OnLightChangeListener listener) {
        this.listener = listener;
    }

    public void setIndicator(String text) {
        // The text is shown exactly as given, and null hides it.
        setIndicatorText(text);
    }

    @Override
    protected void onStart(int value) {
        // A missing listener makes each callback a no-op.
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
}
