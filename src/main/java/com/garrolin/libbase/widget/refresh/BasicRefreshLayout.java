/*
 * Extends SmartRefreshLayout with its own status (idle, loading, success, failure), kept beside
 * the library's refresh state, and reports each change to a subclass hook and an optional
 * listener. The constructor runs onPreInit, then initRefreshLayout (which installs a
 * MaterialHeader and a FalsifyFooter and starts a 150 ms timer), then registers the layout as its
 * own refresh listener. Until that timer fires, reboundReady is false, so auto refreshes and
 * finishes run with no rebound or delay; after it fires, the rebound takes 250 ms. A pull only
 * moves status from idle to loading; subclasses set the later states through updateState.
 */
package com.garrolin.libbase.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.header.FalsifyFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garrolin.libbase.utils.logger.L;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

public abstract class BasicRefreshLayout extends SmartRefreshLayout implements OnRefreshListener {

    /**
     * Status codes passed to updateState and to listeners; success and failure both count as ended
     * in isEnded.
     */
    public static final int STATE_FAILURE = 1;
    public static final int STATE_SUCCESS = 0;
    public static final int STATE_LOADING = -1;
    public static final int STATE_IDLE = -2;

    /**
     * Simple name of the runtime subclass, used as the log tag when the rebound timer reports an
     * error.
     */
    protected final String logTag = this.getClass().getSimpleName();

    // 用于指示:刷新动画是否就绪(延迟150ms后置true).
    protected boolean reboundReady;

    // 核心(内部)状态.
    private int status = STATE_IDLE;

    // 刷新动画:Header的子View.
    private MaterialHeader headerView;

    // 监听状态变化:用于订阅.
    private OnStateChangeListener stateChangeListener;

    // 监听刷新结束.
    private OnRefreshFinishListener refreshFinishListener;

    public BasicRefreshLayout(Context context) {
        this(context, null);
    }

    public BasicRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.onPreInit();
        this.initRefreshLayout();
        this.registerRefreshListener();
    }

    @Override
    public boolean autoRefresh() {
        // While idle and before the rebound timer fires, the rebound duration is set to 0, so the
        // first auto refresh snaps open without animation.
        if(this.isIdle()) {
            if (!reboundReady) {
                setReboundDuration(0);
            }
            return super.autoRefresh();
        } else {
            return super.autoRefresh();
        }
    }

    @Override
    public boolean autoRefresh(int delayed, int duration, float dragRate, boolean animationOnly) {
        // When idle, the caller's delay and duration are replaced with 0, so a first auto refresh
        // starts at once; in any other status the arguments pass through unchanged.
        if(this.isIdle()) {
            if (!reboundReady) {
                setReboundDuration(0);
            }
            return super.autoRefresh(0, 0, dragRate, animationOnly);
        } else {
            return super.autoRefresh(delayed, duration, dragRate, animationOnly);
        }
    }

    /**
     * Besides finishing, this calls onFinishRefreshed and then the finish listener with the same
     * success flag; status is not changed here, so a subclass that tracks success or failure must
     * call updateState itself.
     */
    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success, Boolean noMoreData) {
        // 如果未就绪则立即结束.
        super.finishRefresh(!reboundReady ? 0 : delayed);
        // 通知状态变化.
        this.onFinishRefreshed(success);
        // 通知回调页面.
        if(this.refreshFinishListener != null) {
            this.refreshFinishListener.onRefreshFinish(success);
        }
        return this;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout rf) {
        // A pull that arrives while loading, or after success or failure, leaves status unchanged;
        // since status is assigned only in updateState, the layout returns to idle only when a
        // subclass passes STATE_IDLE.
        if(this.isIdle()) {
            this.updateState(STATE_LOADING);
        }
    }

    /**
     * Overrides must call super, because this creates the header that getRefreshHeaderView returns
     * and starts the rebound timer.
     */
    @CallSuper
    protected void initRefreshLayout() {
        setEnableLoadMore(false);
        setEnableOverScrollBounce(false);
        setEnableOverScrollDrag(false);
        setEnableFooterTranslationContent(false);
        setHeaderTriggerRate(0.75F);
        setHeaderMaxDragRate(2F);
        // Header.
        this.headerView = new MaterialHeader(this.getContext());
        this.setRefreshHeader(headerView);
        // Footer.
        this.setRefreshFooter(new FalsifyFooter(this.getContext()));

        this.scheduleRebound();
    }

    protected void onPreInit(){
    }

    /**
     * A state equal to the current one is ignored, so onStateChanged and the listener fire only on
     * real transitions; the subclass hook runs before the external listener.
     */
    protected final void updateState(@StateSource int state) {
        if(this.status == state) {
            return;
        }
        this.status = state;
        this.onStateChanged(state);
        if(stateChangeListener != null){
            this.stateChangeListener.onStateChange(state);
        }
    }

    @CallSuper
    protected void registerRefreshListener() {
        this.setOnRefreshListener(this);
    }

    public void setOnRefreshFinishListener(OnRefreshFinishListener listener) {
        this.refreshFinishListener = listener;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    public boolean isSuccess() {
        return this.status == STATE_SUCCESS;
    }

    public boolean isFailure() {
        return this.status == STATE_FAILURE;
    }

    public boolean isIdle() {
        return this.status == STATE_IDLE;
    }

    /**
     * True for success or failure, that is, any status other than idle or loading.
     */
    public boolean isEnded() {
        return !this.isIdle() && !this.isLoadingState();
    }

    public boolean isLoadingState() {
        return this.status == STATE_LOADING;
    }

    /**
     * Any RefreshState other than None counts, so the pulling and releasing phases also report
     * true.
     */
    @Override
    public boolean isRefreshing() {
        return this.getState() != RefreshState.None;
    }

    /**
     * Empty hook that finishRefresh calls before it notifies the finish listener.
     */
    public void onFinishRefreshed(boolean success) {
    }

    protected abstract void onStateChanged(@StateSource int state);

    public MaterialHeader getRefreshHeaderView(){
        return this.headerView;
    }

    public int getStatus() {
        return status;
    }

    public interface OnStateChangeListener {
        void onStateChange(@StateSource int state);
    }

    public interface OnRefreshFinishListener {
        void onRefreshFinish(boolean success);
    }

    /**
     * Marker kept only in source for int parameters that carry one of the STATE_ constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StateSource {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface InternalStateSource {
    }

    /**
     * 稍微延迟一下放行刷新动画.
     */
    private void scheduleRebound() {
        if(!this.isIdle()) { // 由于通常为初始化调用, 因而普通情况下永远始终会进入.
            return;
        }
        // The tick is delivered on the main thread because enableRebound changes layout settings;
        // errors go to the log under logTag.
        Observable.timer(150L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::enableRebound, this::logError);
    }

    private void enableRebound(Long delta) throws Throwable {
        this.setReboundDuration(250);
        this.reboundReady = true;
    }

    private void logError(Throwable t) throws Throwable {
        L.e(this.logTag, t);
    }

}
