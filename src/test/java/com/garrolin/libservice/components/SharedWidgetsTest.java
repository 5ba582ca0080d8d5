/*
 * Places StateView and BarView in a bare AppCompatActivity built by Robolectric and drives them
 * directly. The StateView test takes one view through the empty, error and content states and
 * counts retry callbacks through setOnStateListener. The BarView test builds the bar from an
 * attribute set with a title and right-hand text, then checks that its left arrow finishes the
 * hosting activity.
 */
package com.garrolin.libservice.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrolin.libbase.exceptions.ServerException;
import com.garrolin.libservice.R;
import com.garrolin.libservice.components.common.BarView;
import com.garrolin.libservice.components.common.StateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Shared widgets (job C16) in a plain screen: the state page (empty, error with retry, content
 * again) and the title bar built from its XML attributes, whose back arrow closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedWidgetsTest {

    @Test
    public void stateViewShowsEmptyAndErrorWithRetry() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StateView stateView = new StateView(activity);
        activity.setContentView(stateView);
        // A one-element array lets the lambda count calls, since a captured local variable must be
        // effectively final.
        int[] retries = {0};
        stateView.setOnStateListener(() -> retries[0]++);

        stateView.showEmpty();
        assertEquals("暂无内容", text(stateView, R.id.tv_state));
        // The empty state hides the retry button, and the error state below shows it.
        assertEquals(View.GONE, stateView.findViewById(R.id.tv_retry).getVisibility());

        // The page shows the exception's own message as the error text.
        stateView.showError(new ServerException(16384, "网络不给力"));
        assertEquals("网络不给力", text(stateView, R.id.tv_state));
        View retry = stateView.findViewById(R.id.tv_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        // ButterKnife's click debouncing is re-armed by a main-thread post.
        shadowOf(Looper.getMainLooper()).idle();
        // One click must give exactly one retry callback.
        assertEquals(1, retries[0]);

        stateView.showContent();
        // showContent hides the whole state view instead of changing its text.
        assertEquals(View.GONE, stateView.getVisibility());
    }

    @Test
    public void barViewTakesItsAttributesAndGoesBack() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // With only title and rightText given, both the right-hand text and the left arrow are
        // expected to be visible.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title, "我的书架")
                .addAttribute(R.attr.rightText, "管理")
                .build();
        BarView barView = new BarView(activity, attrs);
        FrameLayout root = new FrameLayout(activity);
        root.addView(barView);
        activity.setContentView(root);
        // Idling the main looper runs any posted work before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("我的书架", barView.getTitleView().getText().toString());
        assertEquals("管理", text(barView, R.id.tv_right));
        assertEquals(View.VISIBLE, barView.findViewById(R.id.tv_right).getVisibility());
        assertEquals(View.VISIBLE, barView.findViewById(R.id.iv_left).getVisibility());

        barView.findViewById(R.id.iv_left).performClick();
        // isFinishing is checked because finish only schedules the activity's destruction.
        assertTrue(activity.isFinishing());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
