// Stand-in for the unserved XPopup library (com.lxj.xpopup), written from the app's calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Popup life callbacks, all optional: override the ones needed.
 */
public class SimpleCallback {

    /** Once, after the popup's content was added and its onCreate ran. */
    public void onCreated(BasePopupView popupView) {
    }

    /** After each show, once the popup is on screen. */
    public void onShow(BasePopupView popupView) {
    }

    /** After each dismiss, once the popup has left the screen. */
    public void onDismiss(BasePopupView popupView) {
    }

    /**
     * On the back key while the popup shows.
     *
     * @return true if handled here; false lets the popup apply dismissOnBackPressed
     */
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
