package com.minoto.mjxs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.minoto.mjxs.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the program as Android starts it (MyApplication, then the
 * launcher WelcomeActivity) against the backend stand-in, and prints what each screen shows.
 * -Dstart.agree=true ticks and accepts the consent dialog. Where the machine can draw, each
 * screen is also saved as target/screens/N-name.png; on the home screen, each of its four tabs. Not part of the test suite: run it with
 * mvn test -Dtest=Start [-Dstart.agree=true].
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends AppTestCase {
    private int screen;
    /** The windows of screens that have finished (they stay in the window list until destroyed). */
    private final List<View> gone = new ArrayList<>();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, WelcomeActivity.class.getName());
        Activity activity = start(WelcomeActivity.class, launcher);
        settle(Duration.ofMillis(500));
        show("splash", activity);
        View box = Screens.find(CheckBox.class);
        if (box != null) {
            if (!Boolean.getBoolean("start.agree")) {
                System.out.println("(the consent dialog waits for an answer: run with -Dstart.agree=true to agree)");
                return;
            }
            ((CheckBox) box).setChecked(true);
            Screens.click("同意并继续");
            settle(Duration.ofMillis(500));
        }
        for (int i = 0; i < 50 && !Screens.all().contains("跳过") && !activity.isFinishing(); i++) settle(Duration.ofMillis(100));
        // the ad's picture is set by a second Glide load once its bitmap is decoded: it lands a moment after "跳过" shows
        ImageView ad = activity.findViewById(R.id.iv_ad);
        for (int i = 0; i < 50 && ad.getDrawable() == null && !activity.isFinishing(); i++) settle(Duration.ofMillis(100));
        show("splash-ad", activity);
        settle(Duration.ofSeconds(6));
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            System.out.println("(no next screen)");
            return;
        }
        // the home screen (/home/home): it opens on the bookstore tab, which loads its channels and the first one's page
        if (activity.isFinishing()) gone.add(activity.getWindow().getDecorView());
        Activity home = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        for (int i = 0; i < 100 && !Screens.all().contains("更多"); i++) settle(Duration.ofMillis(100));
        settle(Duration.ofMillis(500));
        show("home", home);
        // the launch popup ad (the top window) is closed as a user closes it
        List<View> windows = Screens.windows();
        View close = windows.get(windows.size() - 1).findViewById(R.id.iv_close);
        if (windows.size() > 1 && close != null && close.isShown()) {
            Screens.tap(close);
            settle(Duration.ofMillis(500));
            gone.add(windows.get(windows.size() - 1));
        }
        // the other three tabs, as a finger taps them in the bottom bar
        String[] names = {"shelf", "sort", "mine"};
        int[] tabs = {R.id.ll_shelf, R.id.ll_sort, R.id.ll_mine};
        for (int i = 0; i < tabs.length; i++) {
            Screens.tap(home.findViewById(tabs[i]));
            settle(Duration.ofMillis(1500));
            show(names[i], home);
        }
    }

    /** Runs the main looper (and the io threads' replies) for the given time. */
    private static void settle(Duration time) throws InterruptedException {
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private void show(String name, Activity activity) throws Exception {
        screen++;
        System.out.println("== screen " + screen + ": " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (View window : Screens.windows()) {
            if (gone.contains(window)) continue;
            List<String> texts = Screens.texts(window);
            if (!texts.isEmpty()) System.out.println("  " + String.join(" | ", texts));
        }
        save(name, activity);
    }

    /** Draws each window into target/screens/N-name.png, where the machine can draw. */
    private void save(String name, Activity activity) {
        try {
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            decor.draw(canvas);
            for (View window : Screens.windows()) {
                if (window != decor && !gone.contains(window) && window.getVisibility() == View.VISIBLE && window.getWidth() > 0) window.draw(canvas);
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
