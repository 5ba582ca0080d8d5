// Stand-in for the unserved ByteDance speech engine SDK (com.bytedance.speech.speechengine), written from the app's calls.
package com.bytedance.speech.speechengine;

/** Option keys, directives and message types of the engine. */
public final class SpeechEngineDefines {
    public static final int ERR_NO_ERROR = 0;

    public static final String PARAMS_KEY_ENGINE_NAME_STRING = "engine_name";
    public static final String TTS_ENGINE = "tts";
    public static final String PARAMS_KEY_TTS_TEXT_STRING = "tts_text";
    public static final String PARAMS_KEY_TTS_VOICE_TYPE_STRING = "tts_voice_type";
    public static final String PARAMS_KEY_TTS_EMOTION_STRING = "tts_emotion";
    public static final String PARAMS_KEY_TTS_SPEED_INT = "tts_speed";

    public static final int DIRECTIVE_START_ENGINE = 1000;
    public static final int DIRECTIVE_STOP_ENGINE = 1001;
    public static final int DIRECTIVE_PAUSE_PLAYER = 1002;
    public static final int DIRECTIVE_RESUME_PLAYER = 1003;

    public static final int MESSAGE_TYPE_ENGINE_START = 1001;
    public static final int MESSAGE_TYPE_ENGINE_STOP = 1002;
    public static final int MESSAGE_TYPE_ENGINE_ERROR = 1003;
    public static final int MESSAGE_TYPE_TTS_START_PLAYING = 1004;
    public static final int MESSAGE_TYPE_TTS_PLAYBACK_PROGRESS = 1005;
    public static final int MESSAGE_TYPE_TTS_FINISH_PLAYING = 1006;

    private SpeechEngineDefines() {
    }
}
