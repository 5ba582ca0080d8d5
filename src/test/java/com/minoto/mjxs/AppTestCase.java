package com.minoto.mjxs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.server.ServerManager;
import com.garrolin.libservice.server.impl.ServerEncrypt;
import com.orhanobut.hawk.Hawk;

import io.reactivex.rxjava3.core.Observable;

import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

/**
 * Base of the app's tests: runs the backend stand-in (stubs/server) for each test and points the
 * app's server settings (ServerConfig's system properties, ServerManager) at it, as the start
 * command does; and waits for a request's result the way the app gets it, on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** The DES key of the request parameters and chapter texts (8 bytes). */
    protected static final String KEY = "t3stK3y8";

    protected BackendServer backend;

    @Before
    public void startBackend() {
        backend = new BackendServer(Paths.get("stubs/server/data"), KEY);
        int port = backend.start();
        System.setProperty("app.server.url", "http://127.0.0.1:" + port + "/");
        System.setProperty("app.server.key", KEY);
        ServerManager.get().init(new ServerConfig.Debug(), new ServerEncrypt(KEY));
        Hawk.init(RuntimeEnvironment.getApplication()).build();
    }

    @After
    public void stopBackend() {
        backend.stop();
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
