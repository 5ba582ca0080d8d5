package com.minoto.mjxs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** What the screen shows (the activity's window and its dialogs'), as a person reads and taps it. */
public final class Screens {
    private Screens() {}

    /** The windows on screen now: the activity's and its dialogs'. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(instance));
    }

    /** The texts a window shows, in layout order. */
    public static List<String> texts(View window) {
        List<String> out = new ArrayList<>();
        if (window.getVisibility() == View.VISIBLE) texts(window, out);
        return out;
    }

    /** Every text on screen. */
    public static String all() throws Exception {
        List<String> out = new ArrayList<>();
        for (View window : windows()) out.addAll(texts(window));
        return String.join(" | ", out);
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof CheckBox) {
            out.add((((CheckBox) view).isChecked() ? "[x] " : "[ ] ") + ((CheckBox) view).getText());
        } else if (view instanceof EditText) {
            CharSequence text = ((EditText) view).getText();
            out.add("[" + (text.length() > 0 ? text : ((EditText) view).getHint()) + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    public static View find(Class<?> type) throws Exception {
        for (View window : windows()) {
            View found = find(window, v -> type.isInstance(v) && v.isShown());
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the view, then runs what the tap queued (ButterKnife re-arms its click debouncing there). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view that shows the text, after what was queued has run (as time passes between taps). */
    public static void click(String text) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (View window : windows()) {
            View found = find(window, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
            if (found != null) {
                found.performClick();
                return;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    /** Taps the text in the topmost window that shows it (a dialog over its screen), after what was queued has run. */
    public static void clickOnTop(String text) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
            if (found != null) {
                tap(found);
                return;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    private static View find(View view, Predicate<View> test) {
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

}
