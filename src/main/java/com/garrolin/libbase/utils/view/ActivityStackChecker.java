package com.garrolin.libbase.utils.view;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities alive now (BasicActivity adds and removes them), and whether the main (home)
 * activity is among them.
 */
public class ActivityStackChecker {
    private static final ActivityStackChecker INSTANCE = new ActivityStackChecker();

    private final List<Activity> activities = new ArrayList<>();
    private boolean mainActivity;

    public static ActivityStackChecker getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every activity. Callers run it when a navigation arrives, before the new screen is
     * created, so that screen stays.
     */
    public void finishAll() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }

    /** The main activity calls this when it starts... */
    public void check() {
        mainActivity = true;
    }

    /** ...and this when it is destroyed. */
    public void release() {
        mainActivity = false;
    }

    public boolean hasMainActivity() {
        return mainActivity;
    }
}
