package com.garrolin.libservice.ui.adapter;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 * Keeps one fragment per tab in a container and shows one at a time. Each tab key is the route of
 * its fragment, which is built on first use and then only shown and hidden. The home screen opens
 * on the second tab (the library).
 */
public class TabFragmentAdapter {
    private static final int FIRST_POSITION = 1;

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<String> tabs;
    private final Fragment[] fragments;
    private int currentPosition = -1;

    public TabFragmentAdapter(FragmentManager fragmentManager, @IdRes int containerId, List<String> tabs) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.tabs = tabs;
        this.fragments = new Fragment[tabs.size()];
        switchTo(FIRST_POSITION);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Hides the current tab and shows the one at position, adding its fragment the first time.
     */
    public void switchTo(int position) {
        if (position == currentPosition) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentPosition >= 0) {
            transaction.hide(fragments[currentPosition]);
        } else {
            // After a restore the fragment manager holds the tab fragments again, each shown or
            // hidden as it was: they are taken back by tag, and all but this one hidden.
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = fragmentManager.findFragmentByTag(tabs.get(i));
                if (fragments[i] != null && i != position) {
                    transaction.hide(fragments[i]);
                }
            }
        }
        if (fragments[position] == null) {
            fragments[position] = (Fragment) ARouter.getInstance().build(tabs.get(position)).navigation();
            transaction.add(containerId, fragments[position], tabs.get(position));
        } else {
            transaction.show(fragments[position]);
        }
        transaction.commitAllowingStateLoss();
        currentPosition = position;
    }

    /**
     * Shows the current tab again. Its fragment reloads itself on event 51, which the home screen
     * posts right after.
     */
    public void refreshCurrent() {
        fragmentManager.beginTransaction().show(fragments[currentPosition]).commitAllowingStateLoss();
    }
}
