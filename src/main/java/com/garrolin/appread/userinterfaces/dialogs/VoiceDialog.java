/*
 * Lists the voice names with the saved speak index marked, and passes the tapped index to the
 * listener without saving it here.
 */
package com.garrolin.appread.userinterfaces.dialogs;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.userinterfaces.activity.ReadingActivity;

/** The listening voices (ReadingActivity.VOICE_NAMES, one voice pack each in tts.json). */
public class VoiceDialog extends OptionListDialog {
    private final OnVoiceListener listener;

    public VoiceDialog(@NonNull Context context, OnVoiceListener listener) {
        super(context, "选择声音", ReadingActivity.VOICE_NAMES);
        this.listener = listener;
    }

    @Override
    protected int current() {
        // The saved speak index is also the marked row, so it must index VOICE_NAMES the same way.
        return ReadSettings.getInstance().getSpeakIndex();
    }

    @Override
    protected void onPick(int position) {
        if (listener != null) listener.onVoice(position);
    }

    public interface OnVoiceListener {
        void onVoice(int voiceIndex);
    }
}
