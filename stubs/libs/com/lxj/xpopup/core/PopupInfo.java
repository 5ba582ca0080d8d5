// Stand-in for the unserved XPopup library (com.lxj.xpopup), written from the app's calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * The options an XPopup.Builder collects for one popup. A popup shown without a builder uses these
 * defaults: closes on back and on a tap outside its content, dims the screen, is kept for reuse.
 */
public class PopupInfo {
    public PopupType popupType;
    public PopupAnimation popupAnimation;
    public PopupAnimator customAnimator;
    public Boolean isDestroyOnDismiss = false;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean isDismissOnBackPressed = true;
    public Boolean hasShadowBg = true;
    public boolean hasNavigationBar = true;
    /** Largest width of the content in pixels; 0 leaves the popup kind's default. */
    public int maxWidth;
    /** The view an AttachPopupView opens against. */
    public View atView;
    public SimpleCallback xPopupCallback;
}
