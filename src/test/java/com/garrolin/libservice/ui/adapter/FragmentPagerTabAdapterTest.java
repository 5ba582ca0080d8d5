package com.garrolin.libservice.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Channel tabs (bookstore, community) built again from a new channel list: the pager shows the
 * new pages with their titles and the old fragments leave.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentPagerTabAdapterTest {

    @Test
    public void rebuiltTabsShowTheNewPages() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        FragmentPagerTabAdapter<Fragment> adapter = new FragmentPagerTabAdapter<>(activity.getSupportFragmentManager());
        Fragment boys = new Fragment();
        adapter.addFragment(boys, "男生");
        adapter.addFragment(new Fragment(), "女生");
        pager.setAdapter(adapter);
        idle();
        assertTrue(boys.isAdded());

        adapter.clear();
        Fragment comics = new Fragment();
        adapter.addFragment(comics, "漫画");
        idle();

        assertEquals(1, adapter.getCount());
        assertEquals("漫画", adapter.getTabs().get(0).getTabTitle());
        assertEquals("漫画", adapter.getPageTitle(0).toString());
        assertTrue(comics.isAdded());
        assertFalse(boys.isAdded());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
