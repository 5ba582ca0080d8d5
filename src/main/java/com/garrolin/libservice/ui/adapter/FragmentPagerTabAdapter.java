package com.garrolin.libservice.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a tabbed ViewPager: one fragment and one tab title each, added in order. The tabs
 * can be cleared and built again (a new channel list): the pager then shows the new fragments, and
 * the old ones leave the fragment manager.
 */
public class FragmentPagerTabAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private final FragmentManager fragmentManager;
    private final List<Tab<T>> tabs = new ArrayList<>();
    private final List<Fragment> dropped = new ArrayList<>();
    private long nextId;

    public FragmentPagerTabAdapter(@NonNull FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fragmentManager;
    }

    public void addFragment(T fragment, String title) {
        tabs.add(new Tab<>(fragment, title, nextId++));
        notifyDataSetChanged();
    }

    /** Removes every tab. */
    public void clear() {
        for (Tab<T> tab : tabs) {
            dropped.add(tab.fragment);
        }
        tabs.clear();
        notifyDataSetChanged();
    }

    /** The list screens' name for {@link #clear()}. */
    public void clearFragments() {
        clear();
    }

    /** The tabs in order. */
    public List<Tab<T>> getTabs() {
        return tabs;
    }

    /** The same list as {@link #getTabs()}. */
    public List<Tab<T>> getItems() {
        return tabs;
    }

    /** The same list as {@link #getTabs()}. */
    public List<Tab<T>> getFragments() {
        return tabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).fragment;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }

    /** Each added fragment is its own item, even at a position an earlier one had. */
    @Override
    public long getItemId(int position) {
        return tabs.get(position).id;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).fragment == object) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
        // The pager only detaches a fragment it no longer shows; one that left the tabs goes.
        if (!dropped.isEmpty() && !fragmentManager.isStateSaved()) {
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : dropped) {
                if (fragment.isAdded() && getItemPosition(fragment) == POSITION_NONE) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitNowAllowingStateLoss();
            dropped.clear();
        }
    }

    /** One page: its fragment and its tab title. */
    public static class Tab<T extends Fragment> {
        private final T fragment;
        private final String title;
        private final long id;

        Tab(T fragment, String title, long id) {
            this.fragment = fragment;
            this.title = title;
            this.id = id;
        }

        public T getFragment() {
            return fragment;
        }

        public String getTabTitle() {
            return title;
        }
    }
}
