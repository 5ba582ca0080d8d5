/*
 * Wraps one shared MediaPlayer in a lazily created singleton. load resets the player, sets the new
 * source and prepares it synchronously. The player is its own prepared listener, and that callback
 * starts playback if it is not already playing. release frees the player and clears the field, and
 * the next load builds a new one.
 */
package com.garrolin.libservice.helpers.manager;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class AudioPlayer implements android.media.MediaPlayer.OnPreparedListener {
    private volatile static AudioPlayer instance;
    private MediaPlayer player;
    private AudioPlayer() {
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(this);
    }
    public static AudioPlayer getInstance() {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer();
                }
            }
        }
        return instance;
    }
    public void pause(){
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Any failure in reset, setDataSource or prepare is printed and swallowed, so the caller gets
     * no signal that the source did not load.
     */
    @SuppressLint("NewApi")
    public void load(String path) {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(this);
        }
        try {
            // reset puts the player back into its idle state, so a new data source can be set
            // after earlier playback.
            player.reset();
            player.setDataSource(path);
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * stop runs before release, and the field is cleared afterward so load knows to create a new
     * player.
     */
    public void release(){
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (player == null) {
            player = new MediaPlayer();
        }
        try {
            if (!player.isPlaying()) {
                player.start();
            }
        } catch (Exception ignored) {
        }
    }

    public void play() {
        player.start();
    }
}
