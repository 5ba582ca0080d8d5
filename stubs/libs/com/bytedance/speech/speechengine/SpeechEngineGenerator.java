// Stand-in for the unserved ByteDance speech engine SDK (com.bytedance.speech.speechengine), written from the app's calls.
package com.bytedance.speech.speechengine;

import android.app.Application;
import android.content.Context;

/** A plain stand-in: there is no speech engine to prepare. */
public final class SpeechEngineGenerator {
    private SpeechEngineGenerator() {
    }

    public static void PrepareEnvironment(Context context, Application application) {
    }
}
