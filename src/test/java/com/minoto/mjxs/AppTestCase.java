package com.minoto.mjxs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.server.ServerManager;
import com.garrolin.libservice.helpers.manager.ClickThrottle;
import com.garrolin.libservice.helpers.manager.OssConfigManager;
import com.garrolin.libservice.server.impl.ServerEncrypt;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

/**
 * Base of the app's tests: runs the backend stand-in (stubs/server) for each test and points the
 * app's server settings (ServerConfig's system properties, app.oss.url, ServerManager) at it, as
 * the start command does; binds ARouter to this test's Application; and waits for a request's
 * result the way the app gets it, on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** The DES key of the request parameters and chapter texts (8 bytes). */
    protected static final String KEY = "t3stK3y8";

    protected BackendServer backend;

    /** The activities startNext started, destroyed after the test (so none stays on EventBus). */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startBackend() throws ReflectiveOperationException {
        backend = new BackendServer(Paths.get("stubs/server/data"), KEY);
        int port = backend.start();
        System.setProperty("app.server.url", "http://127.0.0.1:" + port + "/");
        System.setProperty("app.oss.url", "http://127.0.0.1:" + port + "/oss/");
        System.setProperty("app.server.key", KEY);
        ServerManager.get().init(new ServerConfig.Debug(), new ServerEncrypt(KEY));
        // a new server each test: the picture-storage credentials an earlier test's server issued are not this one's
        Field oss = OssConfigManager.class.getDeclaredField("instance");
        oss.setAccessible(true);
        oss.set(null, null);
        // the tap throttle is app-wide and counts on the test's clock, which starts again with each test
        Field last = ClickThrottle.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(ClickThrottle.getInstance(), 0);
        // the device's Android ID, which the app sends as its device id (Robolectric has none)
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e0c3b9d2f4e61");
        rebindARouter();
    }

    /**
     * ARouter keeps its state (init flag, Application, tables, interceptors) for the whole JVM, but
     * Robolectric makes a new Application for every test: without this, navigation() after the
     * first test starts activities from that test's Application, which this test does not see.
     */
    private static void rebindARouter() throws ReflectiveOperationException {
        LogisticsCenter.suspend(); // Warehouse.clear(): tables, routes, providers, interceptors
        ARouter.setExecutor(new InlineExecutor());
        clearFlag(ARouter.class, "hasInit");
        clearFlag(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit");
        clearFlag(Class.forName("com.alibaba.android.arouter.core.InterceptorServiceImpl"), "interceptorHasInit");
        ARouter.init((Application) RuntimeEnvironment.getApplication());
    }

    /**
     * ARouter's pool, run on the calling thread: the interceptors (and their init) run at once, so
     * a navigation has started its activity when navigation() returns, as the tests expect.
     */
    private static final class InlineExecutor extends ThreadPoolExecutor {
        InlineExecutor() {
            super(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        }

        @Override
        public void execute(Runnable command) {
            command.run();
        }
    }

    private static void clearFlag(Class<?> owner, String name) throws ReflectiveOperationException {
        Field flag = owner.getDeclaredField(name);
        flag.setAccessible(true);
        flag.setBoolean(null, false);
    }

    @After
    public void stopBackend() {
        // What the test left queued runs now: Robolectric drops it at the end of the test, and
        // some of it resets static state (ButterKnife's click debouncing) for the next tests.
        try {
            shadowOf(Looper.getMainLooper()).idle();
            for (ActivityController<?> controller : started) {
                controller.pause().stop().destroy();
            }
        } finally {
            started.clear();
            backend.stop();
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        boolean done = holds(condition);
        for (int i = 0; i < 1000 && !done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            done = holds(condition);
        }
        assertTrue("timed out", done);
    }

    /** A condition over the stand-in's lists, read while its server thread may be adding to them: not yet when it is. */
    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (java.util.ConcurrentModificationException e) {
            return false;
        }
    }

    /** The next activity the app asked to start (a route's navigation, startActivity), null if none. */
    public static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the next activity the app asked for, as Android would: created, started, resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext() throws ClassNotFoundException {
        Intent intent = nextStarted();
        assertNotNull("nothing was started", intent);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Starts the activity for this intent (as the app or another app asks), destroyed after the test. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The text of the last toast shown (ToastUtils puts it in a view of its own), null if none. */
    public static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        TextView text = findText(toast.getView());
        return text == null ? null : text.getText().toString();
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Subscribes and runs the main looper until the first item or the error arrives (10 s at most); returns either. */
    public static Object awaitResult(Observable<?> observable) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribe(result::set, result::set);
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no result", result.get());
        return result.get();
    }

    /** The first item; fails the test on an error. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Observable<T> observable) throws InterruptedException {
        Object result = awaitResult(observable);
        if (result instanceof Throwable) {
            throw new AssertionError("request failed: " + result, (Throwable) result);
        }
        return (T) result;
    }

    /** The error; fails the test if an item arrives. */
    public static Throwable awaitError(Observable<?> observable) throws InterruptedException {
        Object result = awaitResult(observable);
        if (!(result instanceof Throwable)) fail("expected a failure, got " + result);
        return (Throwable) result;
    }
}
