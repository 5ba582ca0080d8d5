// Stand-in for the unserved ByteDance speech engine SDK (com.bytedance.speech.speechengine), written from the app's calls.
package com.bytedance.speech.speechengine;

import android.content.Context;

/** The engine's calls as TtsService makes them. */
public interface SpeechEngine {
    void createEngine();

    void setContext(Context context);

    void setOptionString(String key, String value);

    void setOptionInt(String key, int value);

    int initEngine();

    void setListener(SpeechListener listener);

    int sendDirective(int directive, String data);

    void destroyEngine();

    interface SpeechListener {
        void onSpeechMessage(int type, byte[] data, int len);
    }
}
