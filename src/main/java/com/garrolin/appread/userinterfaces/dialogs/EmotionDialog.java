/*
 * Shows the tone names as a pick list with the saved emotion index marked; a tap saves the new
 * index and then gives the listener the chosen tone name.
 */
package com.garrolin.appread.userinterfaces.dialogs;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.userinterfaces.activity.ReadingActivity;

/** The tones of the first voice (ReadingActivity.STYLE_NAMES); the pick is saved as the emotion index. */
public class EmotionDialog extends OptionListDialog {
    private final OnEmotionListener listener;

    public EmotionDialog(@NonNull Context context, OnEmotionListener listener) {
        super(context, "选择语气", ReadingActivity.STYLE_NAMES);
        this.listener = listener;
    }

    @Override
    protected int current() {
        return ReadSettings.getInstance().getEmotionIndex();
    }

    @Override
    protected void onPick(int position) {
        // The index is saved before the callback, so a listener that reads ReadSettings already
        // sees the new emotion index.
        ReadSettings.getInstance().setEmotionIndex(position);
        if (listener != null) listener.onEmotion(ReadingActivity.STYLE_NAMES[position]);
    }

    public interface OnEmotionListener {
        void onEmotion(String emotion);
    }
}
