/*
 * A bound service whose Messenger handler runs on the main looper, so commands are handled one at
 * a time in arrival order. onCreate builds and initialises the engine; handleMessage stores the
 * client, text and voice and drives the engine by directives; engine callbacks become replies to
 * the stored client. content and voiceIndex persist between messages, so a repeat command speaks
 * the last text again with the current settings.
 */
package com.garrolin.appread.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.bytedance.speech.speechengine.SpeechEngineDefines;
import com.bytedance.speech.speechengine.SpeechEngineGenerator;
import com.garrolin.appread.managers.ReadSettings;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Reads the reader's text aloud through the speech engine, talking to ReadingActivity by
 * Messenger. From the reader: a first message carrying replyTo, 0x55 speak the unit in "content",
 * 0x56 voice "index", 0x60/0x81 pause, 0x61 resume, 0x63 and 0x82 speak the unit again (speed or
 * emotion changed), 0x83 stop (new units follow), 100 voices ready. To the reader: 98 playing,
 * 89 progress in percent (arg1), 87 unit finished, 88 engine error.
 */
public class TtsService extends Service implements SpeechEngine.SpeechListener {
    private Messenger client;
    private SpeechEngine engine;
    private String content;
    private int voiceIndex;
    private boolean initFailed;

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Any message carrying replyTo replaces the client. onCreate runs before any client is
            // known, so its error reply is dropped; initFailed sends the 88 again to each client
            // that registers.
            if (msg.replyTo != null) {
                client = msg.replyTo;
                if (initFailed) {
                    reply(88, 0);
                }
            }
            switch (msg.what) {
                case 0x55:
                    content = msg.getData().getString("content");
                    speak();
                    break;
                // The new index is only stored; it takes effect at the next speak, from 0x55, 0x63
                // or 0x82.
                case 0x56:
                    voiceIndex = msg.getData().getInt("index");
                    break;
                case 0x60:
                case 0x81:
                    engine.sendDirective(SpeechEngineDefines.DIRECTIVE_PAUSE_PLAYER, "");
                    break;
                case 0x61:
                    engine.sendDirective(SpeechEngineDefines.DIRECTIVE_RESUME_PLAYER, "");
                    break;
                case 0x63:
                case 0x82:
                    speak();
                    break;
                // Stopping leaves content as it is, so a later 0x63 or 0x82 speaks the old unit
                // again.
                case 0x83:
                    engine.sendDirective(SpeechEngineDefines.DIRECTIVE_STOP_ENGINE, "");
                    break;
                default:
                    break;
            }
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        // Starting from the saved voice lets speaking work before any 0x56 arrives.
        voiceIndex = ReadSettings.getInstance().getSpeakIndex();
        engine = SpeechEngineGenerator.getInstance();
        engine.createEngine();
        engine.setContext(getApplicationContext());
        engine.setOptionString(SpeechEngineDefines.PARAMS_KEY_ENGINE_NAME_STRING, SpeechEngineDefines.TTS_ENGINE);
        if (engine.initEngine() != SpeechEngineDefines.ERR_NO_ERROR) {
            initFailed = true;
            reply(88, 0);
        }
        engine.setListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    private void speak() {
        // With no text yet, such as a 0x63 before any 0x55, nothing happens.
        if (content == null || content.isEmpty()) return;
        // Stopping first makes the new start replace the unit being read instead of overlapping
        // it; voice, emotion and speed are read fresh on each call, so a changed setting applies
        // from the next unit or repeat.
        engine.sendDirective(SpeechEngineDefines.DIRECTIVE_STOP_ENGINE, "");
        engine.setOptionString(SpeechEngineDefines.PARAMS_KEY_TTS_VOICE_TYPE_STRING, String.valueOf(voiceIndex));
        engine.setOptionString(SpeechEngineDefines.PARAMS_KEY_TTS_EMOTION_STRING, String.valueOf(ReadSettings.getInstance().getEmotionIndex()));
        engine.setOptionInt(SpeechEngineDefines.PARAMS_KEY_TTS_SPEED_INT, ReadSettings.getInstance().getListenSpeed());
        engine.setOptionString(SpeechEngineDefines.PARAMS_KEY_TTS_TEXT_STRING, content);
        engine.sendDirective(SpeechEngineDefines.DIRECTIVE_START_ENGINE, "");
    }

    @Override
    public void onSpeechMessage(int type, byte[] data, int len) {
        switch (type) {
            case SpeechEngineDefines.MESSAGE_TYPE_TTS_START_PLAYING:
                reply(98, 0);
                break;
            case SpeechEngineDefines.MESSAGE_TYPE_TTS_PLAYBACK_PROGRESS:
                try {
                    // The payload is decoded as UTF-8 JSON; a missing "progress" key reports 0,
                    // and a parse failure sends nothing.
                    reply(89, new JSONObject(new String(data, 0, len, StandardCharsets.UTF_8)).optInt("progress"));
                } catch (Exception ignored) {
                }
                break;
            case SpeechEngineDefines.MESSAGE_TYPE_TTS_FINISH_PLAYING:
                reply(87, 0);
                break;
            case SpeechEngineDefines.MESSAGE_TYPE_ENGINE_ERROR:
                reply(88, 0);
                break;
            default:
                break;
        }
    }

    private void reply(int what, int arg1) {
        // Without a client the reply is dropped, and a failing send is swallowed as well.
        if (client == null) return;
        try {
            client.send(Message.obtain(null, what, arg1, 0));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        engine.destroyEngine();
        super.onDestroy();
    }
}
