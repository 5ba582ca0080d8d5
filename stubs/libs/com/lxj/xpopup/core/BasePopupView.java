// Stand-in for the unserved XPopup library (com.lxj.xpopup), written from the app's calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * A popup: a full-screen view shown in its own {@link FullScreenDialog} over the activity of its
 * context. The popup's own layout ({@link #getImplLayoutId()}) is inflated into a container that
 * each popup kind places (centre, bottom, at an anchor...); the rest of the screen is the popup's
 * background: a dim when it has a shadow, and a tap there closes it when dismissOnTouchOutside.
 * <p>
 * Life: the first show() adds the content ({@link #initPopupContent()}) and calls
 * {@link #onCreate()}; every show() then calls {@link #onShow()}, every dismiss()
 * {@link #onDismiss()}, each followed by the builder's callback.
 */
public abstract class BasePopupView extends FrameLayout {

    private enum PopupStatus { Showing, Show, Dismissing, Dismiss }

    /** The builder's options; a popup shown without a builder gets the defaults. */
    public PopupInfo popupInfo;
    /** Holds the inflated layout; each popup kind sets its size and place. */
    protected final PopupContainer popupContainer;

    private FullScreenDialog dialog;
    private PopupStatus status = PopupStatus.Dismiss;
    private boolean created;
    private LifecycleOwner watchedActivity;
    private final LifecycleEventObserver activityObserver = (source, event) -> {
        // The dialog's window cannot outlive its activity: close and drop it with the activity.
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
            destroy();
        }
    };
    private final int touchSlop;
    private float downX;
    private float downY;

    public BasePopupView(@NonNull Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        popupContainer = new PopupContainer(context);
        addView(popupContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The popup's own layout, inflated into the container on the first show. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Inflates {@link #getImplLayoutId()} into the container (centred in it unless it says otherwise). */
    protected void addInnerContent() {
        int layoutId = getImplLayoutId();
        if (layoutId == 0) {
            return;
        }
        View content = LayoutInflater.from(getContext()).inflate(layoutId, popupContainer, false);
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        if (params.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            params.gravity = Gravity.CENTER;
        }
        popupContainer.addView(content, params);
    }

    /** Runs once, on the first show, before onCreate: adds the content and applies the max width. */
    protected void initPopupContent() {
        if (popupContainer.getChildCount() == 0) {
            addInnerContent();
        }
        popupContainer.maxWidth = getMaxWidth();
    }

    /** Largest content width in pixels, 0 for none. */
    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    /** Once, after the content was added (views can be looked up here). */
    protected void onCreate() {
    }

    /** After each show. */
    protected void onShow() {
    }

    /** After each dismiss. */
    protected void onDismiss() {
    }

    /** The inflated layout, or null before the first show. */
    public View getPopupImplView() {
        return popupContainer.getChildCount() > 0 ? popupContainer.getChildAt(0) : null;
    }

    /** The dialog the popup shows in; null before the first show and after a destroy. */
    public FullScreenDialog getDialog() {
        return dialog;
    }

    /** true from show() until dismiss(). */
    public boolean isShow() {
        return status == PopupStatus.Showing || status == PopupStatus.Show;
    }

    public BasePopupView show() {
        if (status != PopupStatus.Dismiss) {
            return this;
        }
        Activity activity = findActivity(getContext());
        // A dialog needs a live activity window to attach to.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        status = PopupStatus.Showing;
        if (!created) {
            created = true;
            initPopupContent();
            if (popupInfo.customAnimator != null) {
                popupInfo.customAnimator.initAnimator();
            }
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
            // onCreate may already have closed it.
            if (status != PopupStatus.Showing) {
                return this;
            }
        }
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? XPopup.SHADOW_BG_COLOR : Color.TRANSPARENT);
        watchActivity(activity);
        if (dialog == null) {
            dialog = new FullScreenDialog(activity).setContent(this);
        }
        dialog.show();
        status = PopupStatus.Show;
        if (popupInfo.customAnimator != null) {
            popupInfo.customAnimator.animateShow();
        }
        onShow();
        SimpleCallback callback = popupInfo.xPopupCallback;
        if (callback != null) {
            callback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (status == PopupStatus.Dismiss || status == PopupStatus.Dismissing) {
            return;
        }
        boolean wasShown = status == PopupStatus.Show;
        status = PopupStatus.Dismissing;
        if (wasShown && popupInfo.customAnimator != null) {
            popupInfo.customAnimator.animateDismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        status = PopupStatus.Dismiss;
        unwatchActivity();
        onDismiss();
        SimpleCallback callback = popupInfo.xPopupCallback;
        if (callback != null) {
            callback.onDismiss(this);
        }
        if (Boolean.TRUE.equals(popupInfo.isDestroyOnDismiss)) {
            destroy();
        }
    }

    /** Drops the dialog and the content; a later show() builds both again. */
    public void destroy() {
        if (isShow()) {
            dismiss();
        }
        dialog = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        popupContainer.removeAllViews();
        created = false;
    }

    /** Back key from the dialog: the callback first, then dismissOnBackPressed. Always handled. */
    boolean onBackPressedInDialog() {
        if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) {
            return true;
        }
        if (Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
            dismiss();
        }
        return true;
    }

    /** Touches the content did not take: a tap outside the content closes the popup if allowed. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                boolean tap = Math.hypot(event.getX() - downX, event.getY() - downY) < touchSlop;
                if (tap && !isInContent(event.getX(), event.getY())) {
                    performClick();
                    if (popupInfo != null && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                        dismiss();
                    }
                }
                break;
            default:
                break;
        }
        // The whole screen belongs to the popup: nothing reaches the activity under it.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private boolean isInContent(float x, float y) {
        View content = getPopupImplView();
        if (content == null || content.getVisibility() != VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        content.getDrawingRect(rect);
        offsetDescendantRectToMyCoords(content, rect);
        return rect.contains((int) x, (int) y);
    }

    private void watchActivity(Activity activity) {
        if (watchedActivity == null && activity instanceof LifecycleOwner) {
            watchedActivity = (LifecycleOwner) activity;
            watchedActivity.getLifecycle().addObserver(activityObserver);
        }
    }

    private void unwatchActivity() {
        if (watchedActivity != null) {
            watchedActivity.getLifecycle().removeObserver(activityObserver);
            watchedActivity = null;
        }
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The content's frame: never wider than maxWidth (when above 0). */
    protected static class PopupContainer extends FrameLayout {
        int maxWidth;

        PopupContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (maxWidth > 0) {
                int mode = MeasureSpec.getMode(widthMeasureSpec);
                int size = MeasureSpec.getSize(widthMeasureSpec);
                if (mode == MeasureSpec.UNSPECIFIED || size > maxWidth) {
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth,
                            mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
                }
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
