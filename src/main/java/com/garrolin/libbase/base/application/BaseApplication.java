/*
 * Base application that stores itself in a static instance and runs initExtras in every process.
 * Only in the main process does it run initAll and register for activity lifecycle callbacks.
 * initAll sets up routing, the server layer, logging and the RxJava error handler in that order.
 * Started activities are counted to detect when the app goes to the background. On return to the
 * foreground it posts an AD_INTERVAL MyEvent carrying the time spent away in milliseconds.
 * Subclasses supply the server config, the encryptor and the channel name, and may override
 * isDebug.
 */
package com.garrolin.libbase.base.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.garrolin.libbase.server.ServerManager;
import com.garrolin.libbase.server.interfaces.IServerConfig;
import com.garrolin.libbase.server.interfaces.IServerEncrypt;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.utils.logger.L;
import com.garrolin.libbase.utils.view.ActivityUtil;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;

/**
 * Function: 基础Application
 */
public abstract class BaseApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

  private static BaseApplication instance;

  private final String tag = getClass().getSimpleName();

  private int activityCount = 0;
  private boolean inBackground = false;
  private Long stopTime;

  @Override
  public void onCreate() {
    super.onCreate();
    // Set before any init step, so getInstance and getAppContext work during initExtras and
    // initAll. Calling getAppContext before onCreate throws NullPointerException.
    instance = this;
    initExtras();
    if (ActivityUtil.isMainProcess()) {
      initAll();
      registerActivityLifecycleCallbacks(this);
    }
  }

  public static BaseApplication getInstance() {
    return instance;
  }

  public static Context getAppContext() {
    return instance.getApplicationContext();
  }

  @CallSuper
  protected void initServer() {
    IServerConfig config = getServerConfig();
    // The encryptor is built from the config's key before ServerManager is initialised, so
    // getServerConfig must not return null.
    IServerEncrypt encrypt = createEncrypt(config.getKey());
    ServerManager.get().init(config, encrypt);
  }

  @CallSuper
  protected void initAll() {
    initRouter();
    initServer();
    initLogger();
    initRxErrorHandler();
  }

  @CallSuper
  protected void initExtras() {
  }

  @CallSuper
  protected void initRouter() {
    // ARouter's debug and log switches are turned on before ARouter.init, and only when isDebug
    // returns true.
    if (isDebug()) {
      ARouter.openDebug();
      ARouter.openLog();
    }
    ARouter.init(this);
  }

  protected void initLogger() {
    Logger.addLogAdapter(new AndroidLogAdapter() {
      @Override
      public boolean isLoggable(int priority, String tag) {
        // Every priority is printed only when isDebug is true. With the default false, Logger
        // prints nothing.
        return isDebug();
      }
    });
  }

  protected void initRxErrorHandler() {
    // Errors that no subscriber can receive are logged through L.e. RxJava's default handling
    // would instead pass them to the thread's uncaught-exception handler.
    RxJavaPlugins.setErrorHandler(BaseApplication::logRxError);
  }

  private static void logRxError(Throwable throwable) throws Throwable {
    L.e("RxJava", throwable);
  }

  protected abstract IServerConfig getServerConfig();

  protected abstract IServerEncrypt createEncrypt(String key);

  public boolean isDebug() {
    return false;
  }

  public abstract String getChannelName();

  @Override
  public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

  }


  @Override
  public void onActivityStarted(@NonNull Activity activity) {
    // Counts started but not yet stopped activities. For example, A starts (1), B starts (2), A
    // stops (1) and the app stays in the foreground; B stops (0) and it goes to the background.
    activityCount++;
    if (inBackground) {
      //从后台变成了前台
      inBackground = false;
      // inBackground becomes true only in onActivityStopped, right after stopTime is set, so
      // stopTime is not null when unboxed here.
      if (stopTime != 0) {
        // For example, a stop at 10000 ms and a restart at 25000 ms post 15000.
        Long outTime = System.currentTimeMillis() - stopTime;
        EventBus.getDefault().post(new MyEvent<>(MyEventCode.AD_INTERVAL, outTime));
      }
    }
  }

  @Override
  public void onActivityResumed(@NonNull Activity activity) {

  }

  @Override
  public void onActivityPaused(@NonNull Activity activity) {

  }

  @Override
  public void onActivityStopped(@NonNull Activity activity) {
    activityCount--;
    // The background state begins only when the last started activity stops.
    if (activityCount == 0) {
      inBackground = true;
      stopTime = System.currentTimeMillis();
    }
  }

  @Override
  public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

  }


  @Override
  public void onActivityDestroyed(@NonNull Activity activity) {

  }
}
