package com.garrolin.libbase.base.interfaces;

/**
 * A presenter follows its activity's life.
 */
public interface IBaseController {
    void onCreate();

    void onStart();

    void onStop();

    void onDestroy();
}
