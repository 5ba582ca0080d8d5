// Stand-in for the unserved ByteDance speech engine SDK (com.bytedance.speech.speechengine), written from the app's calls.
package com.bytedance.speech.speechengine;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;

/**
 * A plain stand-in: there is no speech engine to prepare, and the engine it hands out speaks
 * nothing. It plays a text as the real one reports it: start of playing, progress (percent, as
 * JSON {"progress": n}) in four steps of 100 ms, end of playing; pause holds the steps, resume and
 * stop go on or drop them. Messages arrive on the main thread.
 */
public final class SpeechEngineGenerator {
    private SpeechEngineGenerator() {
    }

    public static void PrepareEnvironment(Context context, Application application) {
    }

    public static SpeechEngine getInstance() {
        return new PlainEngine();
    }

    private static final class PlainEngine implements SpeechEngine {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private SpeechListener listener;
        private String text;
        private int progress;
        private boolean paused;
        private final Runnable step = this::step;

        @Override
        public void createEngine() {
        }

        @Override
        public void setContext(Context context) {
        }

        @Override
        public void setOptionString(String key, String value) {
            if (SpeechEngineDefines.PARAMS_KEY_TTS_TEXT_STRING.equals(key)) text = value;
        }

        @Override
        public void setOptionInt(String key, int value) {
        }

        @Override
        public int initEngine() {
            return SpeechEngineDefines.ERR_NO_ERROR;
        }

        @Override
        public void setListener(SpeechListener listener) {
            this.listener = listener;
        }

        @Override
        public int sendDirective(int directive, String data) {
            switch (directive) {
                case SpeechEngineDefines.DIRECTIVE_START_ENGINE:
                    handler.removeCallbacks(step);
                    if (text == null || text.isEmpty()) {
                        message(SpeechEngineDefines.MESSAGE_TYPE_ENGINE_ERROR, "{\"err_msg\":\"no text\"}");
                        break;
                    }
                    progress = 0;
                    paused = false;
                    message(SpeechEngineDefines.MESSAGE_TYPE_ENGINE_START, "");
                    message(SpeechEngineDefines.MESSAGE_TYPE_TTS_START_PLAYING, "");
                    handler.postDelayed(step, 100);
                    break;
                case SpeechEngineDefines.DIRECTIVE_STOP_ENGINE:
                    handler.removeCallbacks(step);
                    message(SpeechEngineDefines.MESSAGE_TYPE_ENGINE_STOP, "");
                    break;
                case SpeechEngineDefines.DIRECTIVE_PAUSE_PLAYER:
                    paused = true;
                    handler.removeCallbacks(step);
                    break;
                case SpeechEngineDefines.DIRECTIVE_RESUME_PLAYER:
                    if (paused && progress < 100) {
                        paused = false;
                        handler.postDelayed(step, 100);
                    }
                    break;
                default:
                    break;
            }
            return SpeechEngineDefines.ERR_NO_ERROR;
        }

        private void step() {
            progress += 25;
            message(SpeechEngineDefines.MESSAGE_TYPE_TTS_PLAYBACK_PROGRESS, "{\"progress\":" + progress + "}");
            if (progress >= 100) {
                message(SpeechEngineDefines.MESSAGE_TYPE_TTS_FINISH_PLAYING, "");
            } else {
                handler.postDelayed(step, 100);
            }
        }

        private void message(int type, String data) {
            byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
            if (listener != null) listener.onSpeechMessage(type, bytes, bytes.length);
        }

        @Override
        public void destroyEngine() {
            handler.removeCallbacks(step);
            listener = null;
        }
    }
}
