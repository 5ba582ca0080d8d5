package com.garrolin.apphub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.model.PhoneCodeModel;

/** Issue 16's tests: a reader signed in by phone; a route's fragment shown in a plain screen; rows of the lists on screen. */
@Config(qualifiers = "h1600dp")
public abstract class CommunityTestCase extends AppTestCase {

    /** Signs in with the phone of a user of users.json (the stand-in takes any 4-digit code). */
    protected void signIn(String phone) throws InterruptedException {
        AccountManager.getInstance().setToken(await(new PhoneCodeModel().loginPhone(phone, "1234")).getUserInfo().getToken());
        UserInfoManager.getInstance().setUserId(backend.store().findUser("phone", phone).get("cmUserId").getAsString());
    }

    /** Shows the fragment in a plain screen, as a host activity adds it. */
    protected static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = start(AppCompatActivity.class, new Intent());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static void waitFor(String text) throws InterruptedException {
        waitUntil(() -> shows(text));
    }

    protected static boolean shows(String text) {
        try {
            return Screens.all().contains(text);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A second later: popups have closed, and the next tap is not dropped as a repeat. */
    protected static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    /** Taps the view with the id in the list row that shows the text, a second after the last tap. */
    protected static void tapIn(String text, int id) throws Exception {
        later();
        Screens.tap(viewIn(text, id));
    }

    /** The view with the id in the list row that shows the text. */
    protected static View viewIn(String text, int id) {
        try {
            for (View window : Screens.windows()) {
                View row = row(window, text);
                if (row != null) return row.findViewById(id);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the text in the topmost window that shows it (a dialog over the screen). */
    protected static void clickTop(String text) throws Exception {
        later();
        java.util.List<View> windows = Screens.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), text);
            if (found != null) {
                Screens.tap(found);
                return;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row that shows the text, a second after the last tap. */
    protected static void tapRow(String text) throws Exception {
        later();
        for (View window : Screens.windows()) {
            View row = row(window, text);
            if (row != null) {
                Screens.tap(row);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The text of the view with the id in the list row that shows the text. */
    protected static String textIn(String text, int id) {
        return ((TextView) viewIn(text, id)).getText().toString();
    }

    private static View row(View view, String text) {
        if (view instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                View item = ((RecyclerView) view).getChildAt(i);
                if (Screens.texts(item).contains(text)) {
                    View inner = row(item, text); // a list inside the row (a header's books)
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

    /** Picks the first reason in the report sheet now open and sends it. */
    protected static void report() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        Screens.tap(sheet.findViewById(com.garrolin.libservice.R.id.tv_1));
        Screens.tap(sheet.findViewById(com.garrolin.libservice.R.id.tv_report));
    }

    /** The texts of the rows of the list now on screen, in order (one text each: the one that matches a candidate). */
    protected static java.util.List<String> order(String... candidates) {
        java.util.List<String> out = new java.util.ArrayList<>();
        try {
            for (String t : Screens.all().split(" \\| ")) for (String c : candidates) if (t.equals(c)) out.add(c);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return out;
    }

    /** TextView text, for assertions. */
    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
