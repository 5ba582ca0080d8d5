/*
 * Holds a screen's view and model and ends its Rx streams when the screen is destroyed:
 * bindToLifecycle ties a stream to the lifecycle subject, and onDestroy emits the one event that
 * completes every stream bound so far.
 */
package com.garrolin.libbase.base.presenter;

import com.garrolin.libbase.base.interfaces.IBaseController;
import com.garrolin.libbase.base.interfaces.IBaseM;
import com.garrolin.libbase.base.interfaces.IBaseV;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Presenter of an MVP screen: holds the view and the model; streams composed with
 * bindToLifecycle end when the screen is destroyed.
 */
public class BasePresenter<V extends IBaseV, M extends IBaseM> implements IBaseController {
    private static final String DESTROY = "destroy";

    private final V view;
    private final M model;
    /**
     * Only the destroy event is ever emitted, and a BehaviorSubject replays its latest value to
     * new subscribers, so a stream bound after onDestroy ends at once.
     */
    private final BehaviorSubject<String> lifecycle = BehaviorSubject.create();

    public BasePresenter(V view, M model) {
        this.view = view;
        this.model = model;
    }

    public V getV() {
        return view;
    }

    public M getM() {
        return model;
    }

    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bindUntilEvent(lifecycle, DESTROY);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        lifecycle.onNext(DESTROY);
    }
}
