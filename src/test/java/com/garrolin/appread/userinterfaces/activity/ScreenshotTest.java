/*
 * Registers Pictures as the provider for the "media" authority, then sends a change notice on an
 * images URI so the reader's observer queries it and reads the file name the test has just set. A
 * camera-style name must leave the reader's record without a captures array. A name starting with
 * Screenshot_ must add a capture for chapter 101 that contains text from the page shown.
 */
package com.garrolin.appread.userinterfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A screenshot taken while reading is reported (report/capture) with the text of the page shown; other pictures are not. */
public class ScreenshotTest extends ReaderTestCase {

    /** The device's picture store, holding one picture whose name is given by the test. */
    public static class Pictures extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric creates and the test see the same value; it
         * is set before each change notice.
         */
        static String name;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has a path column and a display-name column and always holds one row,
            // whatever the URI, selection or order asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "_display_name"});
            cursor.addRow(new Object[]{"/sdcard/Pictures/" + name, name});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private void picture(ReadingActivity reader, String name) {
        Pictures.name = name;
        // The notice goes to observers registered on the media images URI; later() lets the
        // reader's posted work run before the next check.
        reader.getContentResolver().notifyChange(Uri.parse("content://media/external/images/media/7"), null);
        later();
    }

    @Test
    public void screenshotIsReportedWithThePageText() throws Exception {
        Robolectric.setupContentProvider(Pictures.class, "media");
        ReadingActivity reader = open("1");
        picture(reader, "IMG_20261217_cat.png"); // not a screenshot
        settle();
        // reader() is the backend's JSON record for the signed-in reader; it has no captures key
        // until a screenshot is reported.
        assertTrue(!reader().has("captures"));
        picture(reader, "Screenshot_20261217-080000.png");
        waitUntil(() -> reader().has("captures"));
        JsonObject capture = reader().getAsJsonArray("captures").get(0).getAsJsonObject();
        assertEquals("101", capture.get("chapterId").getAsString());
        assertTrue(capture.get("content").getAsString(), capture.get("content").getAsString().contains("雾港的雾总在傍晚时分"));
    }
}
