package com.garrolin.apphub;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.google.gson.JsonObject;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;

import java.util.List;

import app.model.PhoneCodeModel;

import static org.robolectric.Shadows.shadowOf;

/** The community screens' tests: a reader signed in by phone, a route's fragment shown in a plain screen, rows of the lists on screen. */
public abstract class HubTestCase extends AppTestCase {

    /** Signs in with the phone (the stand-in's code check passes any 4 digits) and returns the user's id. */
    protected String signIn(String phone) throws InterruptedException {
        String token = await(new PhoneCodeModel().loginPhone(phone, "1234")).getUserInfo().getToken();
        AccountManager.getInstance().setToken(token);
        JsonObject user = backend.store().findUser("phone", phone);
        String id = user.get("cmUserId").getAsString();
        UserInfoManager.getInstance().setUserId(id);
        return id;
    }

    /** Shows the fragment in a plain screen, as a host activity adds it. */
    protected static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = start(AppCompatActivity.class, new Intent());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the main looper until the screen shows the text. */
    protected static void waitFor(String text) throws InterruptedException {
        try {
            waitUntil(() -> shows(text));
        } catch (AssertionError e) {
            throw new AssertionError("the screen does not show " + text + ": " + screen());
        }
    }

    protected static boolean shows(String text) {
        return screen().contains(text);
    }

    /** Whether a text on screen is exactly this one. */
    protected static boolean showsText(String text) {
        return java.util.Arrays.asList(screen().split(" \\| ")).contains(text);
    }

    /** Whether the screen shows both texts, the first above the second. */
    protected static boolean showsBefore(String first, String second) {
        String all = screen();
        return all.contains(first) && all.contains(second) && all.indexOf(first) < all.indexOf(second);
    }

    private static String screen() {
        try {
            return Screens.all();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    protected static View row(String text) throws Exception {
        for (View window : Screens.windows()) {
            View found = row(window, text);
            if (found != null) return found;
        }
        throw new AssertionError("no row shows " + text);
    }

    private static View row(View view, String text) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                View item = list.getChildAt(i);
                if (showsText(item, text)) {
                    View inner = row(item, text);
                    return inner != null ? inner : item;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean showsText(View view, String text) {
        // a pinned comment's text starts with the room for its pin mark
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString().trim())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Taps the view with the id in the row that shows the text, a second after the last tap (lists throttle their taps). */
    protected static void tapIn(String text, int id) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Screens.tap(row(text).findViewById(id));
    }

    /** The view with the id in the top window that has one, once a window shows it (a dialog opening). */
    protected static View await(int id) throws Exception {
        View[] found = new View[1];
        shadowOf(Looper.getMainLooper()).idle(); // what the last tap queued (its click debouncing) runs first
        try {
            waitUntil(() -> {
            try {
                List<View> windows = Screens.windows();
                for (int i = windows.size() - 1; i >= 0 && found[0] == null; i--) {
                    View v = windows.get(i).findViewById(id);
                    if (v != null && v.isShown()) found[0] = v;
                }
                return found[0] != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            });
        } catch (AssertionError e) {
            throw new AssertionError("nothing on screen has the view: " + Screens.all());
        }
        return found[0];
    }

    /** Picks the reason in the report sheet opening now and sends it. */
    protected static void report(int reasonViewId, int sendViewId) throws Exception {
        Screens.tap(await(reasonViewId));
        Screens.tap(await(sendViewId));
    }

    /** Taps the view that shows the text, then runs what the tap queued (as Screens.tap does). */
    protected static void click(String text) throws Exception {
        Screens.click(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until a toast with the text has been shown (since the test began). */
    protected static void waitToast(String text) throws InterruptedException {
        try {
            waitUntil(() -> toasts().contains(text) || org.robolectric.shadows.ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            throw new AssertionError("no toast " + text + ", shown: " + toasts());
        }
    }

    protected static List<String> toasts() {
        List<String> out = new java.util.ArrayList<>();
        for (android.widget.Toast toast : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView view = toast.getView() == null ? null : firstText(toast.getView());
            if (view != null) out.add(view.getText().toString());
        }
        return out;
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A second later: popups have closed, and the next tap is not dropped as a repeat. */
    protected static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    /** The view with the id in the list row that shows the text. */
    protected static View viewIn(String text, int id) {
        try {
            return row(text).findViewById(id);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the view with the id in the list row that shows the text. */
    protected static String textIn(String text, int id) {
        return ((TextView) viewIn(text, id)).getText().toString();
    }

    /** Taps the list row that shows the text, a second after the last tap. */
    protected static void tapRow(String text) throws Exception {
        later();
        Screens.tap(row(text));
    }

    /** Taps the text in the topmost window that shows it (a dialog over the screen), a second after the last tap. */
    protected static void clickTop(String text) throws Exception {
        later();
        Screens.clickOnTop(text);
    }

    /** Picks the first reason in the report sheet now open and sends it. */
    protected static void report() {
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Screens.tap(sheet.findViewById(com.garrolin.libservice.R.id.tv_1));
        Screens.tap(sheet.findViewById(com.garrolin.libservice.R.id.tv_report));
    }

    /** The texts of the rows of the list now on screen, in order (one text each: the one that matches a candidate). */
    protected static List<String> order(String... candidates) {
        List<String> out = new java.util.ArrayList<>();
        for (String t : screen().split(" \\| ")) for (String c : candidates) if (t.equals(c)) out.add(c);
        return out;
    }

    /** TextView text, for assertions. */
    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
