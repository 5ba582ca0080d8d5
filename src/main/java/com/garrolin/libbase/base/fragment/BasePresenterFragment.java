package com.garrolin.libbase.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle4.components.support.RxFragment;
import com.garrolin.libbase.base.interfaces.IBaseController;
import com.garrolin.libbase.base.interfaces.IBaseV;
import com.garrolin.libbase.utils.ReflectInstance;
import com.garrolin.libbase.utils.event.MyEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function: 有p层的Fragment
 * <p>
 * The fragment twin of BasicPresenterActivity: the view is inflated from getLayoutId(), bound and
 * injected, then the presenter (the first type argument, built with this fragment as its view) is
 * created, and initView, initData, initListener run. Presenter, bindings and the EventBus
 * registration live as long as the fragment's view: they end in onDestroyView.
 */
public abstract class BasePresenterFragment<P extends IBaseController> extends RxFragment {
    private P presenter;
    private Unbinder unbinder;
    private boolean eventBusRegistered;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the fragment manager adds the view to the container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        if (this instanceof IBaseV) {
            // Created before initView, so every hook and lifecycle call below can use it.
            presenter = (P) ReflectInstance.newTypeInstance(getClass(), 0, this);
            presenter.onCreate();
        } else {
            // Subclasses must implement IBaseV, or the view fails here.
            throw new IllegalStateException("没有实现IView接口！");
        }
        // Must pair with the unregister in onDestroyView; the flag keeps the two in step even if
        // isEventBusEnabled changed its answer.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            eventBusRegistered = true;
        }
        initView();
        initData();
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this);
            eventBusRegistered = false;
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** 初始化控件 */
    protected abstract void initView();

    /** 初始化数据 */
    protected void initData() {}

    /** 监听事件 */
    protected void initListener() {}

    /** 获取布局 ID */
    @LayoutRes
    protected abstract int getLayoutId();

    /** 是否注册EventBus */
    protected boolean isEventBusEnabled() { return false; }

    /** 收到EventBus事件时回调 */
    protected void onEvent(MyEvent event) {}

    /**
     * 接收EventBus事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterEventBus(MyEvent event) {
        // Null events are dropped, so onEvent only ever gets a non-null event.
        if (event != null) { onEvent(event); }
    }

    /** The presenter; null before onViewCreated. */
    public final P getPresenter() {
        return presenter;
    }
}
