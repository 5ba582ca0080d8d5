package com.minoto.mjxs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.minoto.mjxs.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the program as Android starts it (MyApplication, then the
 * launcher WelcomeActivity) against the backend stand-in, and prints what each screen shows.
 * -Dstart.agree=true ticks and accepts the consent dialog. Where the machine can draw, each
 * screen is also saved as target/screens/N-name.png. Not part of the test suite: run it with
 * mvn test -Dtest=Start [-Dstart.agree=true].
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends AppTestCase {
    private int screen;

    @Test
    public void start() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, WelcomeActivity.class.getName());
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        settle(Duration.ofMillis(500));
        show("splash", activity);
        View box = find(CheckBox.class);
        if (box != null) {
            if (!Boolean.getBoolean("start.agree")) {
                System.out.println("(the consent dialog waits for an answer: run with -Dstart.agree=true to agree)");
                return;
            }
            ((CheckBox) box).setChecked(true);
            click("同意并继续");
            settle(Duration.ofMillis(500));
            show("after-consent", activity);
        }
        settle(Duration.ofSeconds(6));
        show("splash-end", activity);
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next == null && !activity.isFinishing()) {
            settle(Duration.ofSeconds(1));
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) break;
        }
        if (next == null) {
            System.out.println("(no next screen: the splash's route /home/home has no activity in the build yet)");
            return;
        }
        System.out.println("next: " + next.getComponent().getClassName() + " " + next.getExtras());
    }

    /** Runs the main looper (and the io threads' replies) for the given time. */
    private static void settle(Duration time) throws InterruptedException {
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The windows on screen now: the activity's and its dialogs'. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(instance));
    }

    private void show(String name, Activity activity) throws Exception {
        screen++;
        System.out.println("== screen " + screen + ": " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (View window : windows()) {
            if (window.getVisibility() != View.VISIBLE) continue;
            List<String> texts = new ArrayList<>();
            texts(window, texts);
            if (!texts.isEmpty()) System.out.println("  " + String.join(" | ", texts));
        }
        save(name, activity);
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

    private static View find(Class<?> type) throws Exception {
        for (View window : windows()) {
            View found = find(window, v -> type.isInstance(v) && v.isShown());
            if (found != null) return found;
        }
        return null;
    }

    private static void click(String text) throws Exception {
        for (View window : windows()) {
            View found = find(window, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
            if (found != null) {
                found.performClick();
                return;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    private static View find(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Draws each window into target/screens/N-name.png, where the machine can draw. */
    private void save(String name, Activity activity) {
        try {
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            decor.draw(canvas);
            for (View window : windows()) {
                if (window != decor && window.getVisibility() == View.VISIBLE && window.getWidth() > 0) window.draw(canvas);
            }
            File dir = new File("target/screens");
            dir.mkdirs();
            File file = new File(dir, screen + "-" + name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  (saved " + file + ")");
        } catch (Throwable e) {
            System.out.println("  (no picture: " + e + ")");
        }
    }
}
