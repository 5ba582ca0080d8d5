/*
 * Starts the picture preview the way a post screen would. GPreviewBuilder builds an intent for two
 * pictures, starting at index 1, with PreviewFragment pages, and the test runs PreviewActivity
 * from that intent under Robolectric. The resumed page's first ImageView is given a red 40x30
 * bitmap by hand. A long press then opens the save dialog, and pressing save must write exactly
 * one non-empty .jpg into the app's external Pictures directory. The helpers longPress, findImage
 * and idle drive touch input, search the view tree and run the main looper.
 */
package com.garrolin.libservice.components.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garrolin.libservice.R;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;

import java.io.File;
import java.io.FilenameFilter;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The picture preview (job C14) as the community opens it: the pictures' pages are PreviewFragments
 * shown by GlideMediaLoader, and a long press on a picture saves it into the app's Pictures folder.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    @Test
    public void previewPageSavesItsPicture() throws Exception {
        // The preview library loads pictures through this loader, so it is set before any preview
        // starts.
        ZoomMediaLoader.getInstance().init(new GlideMediaLoader());
        AppCompatActivity post = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GPreviewBuilder.from(post)
                .setData(List.of(new ImagePreview("https://oss.example/post/1.jpg"), new ImagePreview("https://oss.example/post/2.jpg")))
                .setCurrentIndex(1)
                .setUserFragment(PreviewFragment.class)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .to(PreviewActivity.class)
                .start();
        // The builder only starts an activity from the post screen; its intent is replayed into a
        // Robolectric-built PreviewActivity so that the preview runs in this test.
        Intent intent = shadowOf(post).getNextStartedActivity();
        FragmentActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        // Idling lets the fragment transactions finish, so the page is resumed before it is
        // searched.
        idle();

        // the page shown is a PreviewFragment (ImmersionBar keeps a fragment of its own beside it)
        Fragment page = preview.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PreviewFragment && f.isResumed()).findFirst().orElseThrow();
        // The picture as Glide would have put it there.
        ImageView photo = findImage(page.requireView());
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        photo.setImageDrawable(new BitmapDrawable(preview.getResources(), picture));

        // The long press goes to the page's root view, which is expected to open the save dialog.
        longPress(page.requireView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_save).performClick();
        // ButterKnife's click debouncing is re-armed by a main-thread post.
        idle();

        File dir = preview.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        FilenameFilter pictures = (folder, name) -> name.endsWith(".jpg");
        // The file appears asynchronously, so the directory is polled up to 500 times with a 10 ms
        // sleep each, about 5 seconds in all; a null listing counts as empty.
        for (int i = 0; i < 500 && (dir.list(pictures) == null || dir.list(pictures).length == 0); i++) {
            idle();
            Thread.sleep(10);
        }
        File[] saved = dir.listFiles(pictures);
        assertNotNull(saved);
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 20, 0));
        // Moving the main-looper clock forward one second passes the long-press timeout before
        // ACTION_UP is sent; both events share the down time, so they form one gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 20, 20, 0));
        idle();
    }

    /**
     * Depth-first search that returns the first ImageView, including the view itself, or null if
     * there is none.
     */
    private static ImageView findImage(View view) {
        if (view instanceof ImageView) return (ImageView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImage(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
