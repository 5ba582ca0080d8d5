/*
 * Base activity that runs one fixed setup sequence for every subclass. In onCreate it registers
 * the activity with ActivityStackChecker, applies the day theme unless the concrete class is named
 * WelcomeActivity, and sets the layout from getLayoutId. It then calls initCommon, initView,
 * initData and initListener in that order, so views are bound and the status bar is styled before
 * subclass code runs. EventBus registration depends on isEventBusEnabled and is undone in
 * onDestroy, which also removes the activity from the stack checker. getResources pins the font
 * scale to 1 so system font size settings do not change text size.
 */
package com.garrolin.libbase.base.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.garrolin.libbase.R;
import com.garrolin.libbase.utils.StatusUtils;
import com.garrolin.libbase.utils.event.MyEvent;

import com.garrolin.libbase.utils.view.ActivityStackChecker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function: 基础Activity
 */
public abstract class BasicActivity extends RxAppCompatActivity {

  /**
   * Holds the runtime subclass's simple name, not "BasicActivity", so onCreate compares the
   * concrete activity's name against "WelcomeActivity".
   */
  protected final String tag = getClass().getSimpleName();
  protected int mode = 1;



  /** 初始化其他配置 */
  @CallSuper
  protected void initCommon() {
    // Runs after setContentView in onCreate, so ButterKnife finds the views of the layout just set
    // and the bound fields are ready before initView.
    ButterKnife.bind(this);
    ARouter.getInstance().inject(this);
    // The status bar colour reads the Hawk flag "modeNight", which defaults to false. Night mode
    // uses color_white_night, otherwise white; the second colour is always black.
    StatusUtils.setColor(getWindow(), ContextCompat.getColor(this,Hawk.get("modeNight",false)?R.color.color_white_night:R.color.white), ContextCompat.getColor(this,R.color.black));
    // Status bar text is dark only when night mode is off, keeping it readable on the light bar.
    StatusUtils.setTextDark(this, !Hawk.get("modeNight", false));
    // Registration here is matched by the unregister in onDestroy. Both check isEventBusEnabled,
    // so an override must return the same value for the activity's whole life.
    if (isEventBusEnabled()) EventBus.getDefault().register(this);
  }

  @Override
  public Resources getResources() {
    Resources res = super.getResources();   //Activity中重复取Resource时，会走这里，所以在这里做字体不缩放处理
    // The configuration is updated only when fontScale differs from 1. For example, a system scale
    // of 1.3 is reset to 1 on the first read, and later reads skip the update.
    if (res != null && res.getConfiguration().fontScale != 1f) {
      //非默认值
      Configuration newConfig = res.getConfiguration();
      newConfig.fontScale = 1f;    //设置默认
      res.updateConfiguration(newConfig, res.getDisplayMetrics());
    }
    return res;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityStackChecker.getInstance().addActivity(this);
    // Only a class whose simple name is exactly "WelcomeActivity" keeps the theme it already has;
    // every other subclass gets MyTheme_Day.
    if (!TextUtils.equals(tag, "WelcomeActivity")) {
        setTheme(R.style.MyTheme_Day);
    }
    // The layout must be set before initCommon, because ButterKnife binding there needs the
    // inflated views.
    setContentView(getLayoutId());
    initCommon();
    initView();
    initData();
    initListener();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (isEventBusEnabled()) EventBus.getDefault().unregister(this);
    ActivityStackChecker.getInstance().removeActivity(this);
  }

  /** 初始化控件 */
  protected abstract void initView();

  /** 初始化数据*/
  protected void initData() {}

  /** 监听事件*/
  protected void initListener() {}

  /** 获取布局 ID*/
  @LayoutRes
  protected abstract int getLayoutId();

  /** 是否注册EventBus */
  protected boolean isEventBusEnabled() { return false; }


  /** 收到EventBus事件时回调 */
  protected void onMyEvent(MyEvent event) {}

  /**
   * 接收EventBus事件
   *
   * @param event 事件
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRegisterEventBus(MyEvent event) {
    // Null events are dropped, so onMyEvent overrides never receive null.
    if (event != null) { onMyEvent(event); }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }
}
