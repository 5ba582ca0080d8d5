// Stand-in for the unserved XPopup library (com.lxj.xpopup), written from the app's calls.
package com.lxj.xpopup.animator;

import android.view.View;

/**
 * Animates a popup's content when it shows and dismisses. BasePopupView calls initAnimator once
 * before the first show, then animateShow and animateDismiss around each show.
 */
public abstract class PopupAnimator {
    protected final View targetView;

    public PopupAnimator(View targetView) {
        this.targetView = targetView;
    }

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
