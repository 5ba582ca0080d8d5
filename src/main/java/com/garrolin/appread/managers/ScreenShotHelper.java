/*
 * Watches the external images collection through a ContentObserver and handles changes on the main
 * thread. For each change it reads the newest image's path and name and checks them against
 * screenshot keywords. On a match it reports the image to the listener once. startListen and
 * stopListen can be called repeatedly, and only one observer is registered at a time.
 */
package com.garrolin.appread.managers;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Tells its listener when a screenshot is taken between startListen and stopListen: it watches the media store's
 * images and reports a new image whose name or path says it is a screenshot (the path goes to the
 * listener).
 */
public class ScreenShotHelper {
    /**
     * Each keyword is lower case because the text is lowered before matching.
     */
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "截屏"};
    private static final String[] PROJECTION = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME};
    private final Activity activity;
    private OnScreenShotListener listener;
    private ContentObserver observer;
    private String lastPath;

    private ScreenShotHelper(Activity activity) {
        this.activity = activity;
    }

    public static ScreenShotHelper newInstance(Activity activity) {
        return new ScreenShotHelper(activity);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        // A second call while already listening does nothing, so no duplicate observer is
        // registered.
        if (observer != null) return;
        // The handler on the main looper delivers onChange, and with it the listener call, on the
        // main thread.
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                check(uri);
            }
        };
        // Passing true also reports changes to individual image URIs under the collection.
        activity.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        if (observer == null) return;
        activity.getContentResolver().unregisterContentObserver(observer);
        observer = null;
    }

    private void check(Uri uri) {
        // Some notifications carry no URI, so the whole collection is queried.
        if (uri == null) uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = activity.getContentResolver().query(uri, PROJECTION, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) return;
            String path = cursor.getString(0);
            String name = cursor.getString(1);
            // Path and name are joined with null parts as empty, so either one can match a
            // keyword.
            String text = ((path == null ? "" : path) + "/" + (name == null ? "" : name)).toLowerCase(Locale.ROOT);
            for (String keyword : KEYWORDS) {
                if (text.contains(keyword)) {
                    // Several notifications often arrive for one image. Remembering the last
                    // matched text reports it only once, and only while a listener is set.
                    if (!text.equals(lastPath) && listener != null) {
                        lastPath = text;
                        // The path is reported when present, and the display name otherwise.
                        listener.onShot(path == null ? name : path);
                    }
                    return;
                }
            }
        } catch (Exception ignored) {
            // no access to the media store: nothing to report
        }
    }

    public interface OnScreenShotListener {
        void onShot(String path);
    }
}
