/*
 * Wraps XPopup's builder: each call makes a new builder, sets only the options given, attaches the
 * popup and shows it. Options that are not passed keep the builder's defaults. The CommonDialog
 * helpers build a new dialog for every call.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Shows the app's XPopup dialogs. No popup is built with isDestroyOnDismiss, so a dialog that was
 * dismissed can be shown again.
 */
public class DialogHelper {

    /**
     * Every option stays at the builder's default.
     */
    public static void show(Context context, BasePopupView popup) {
        new XPopup.Builder(context)
                .asCustom(popup)
                .show();
    }

    /**
     * Only the tap-outside behaviour is set; back press and shadow keep their defaults.
     */
    public static void show(Context context, boolean dismissOnTouchOutside, BasePopupView popup) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(dismissOnTouchOutside)
                .asCustom(popup)
                .show();
    }

    /**
     * The callback receives the popup's lifecycle events, such as show and dismiss.
     */
    public static void show(Context context, boolean dismissOnTouchOutside, BasePopupView popup, SimpleCallback callback) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(dismissOnTouchOutside)
                .setPopupCallback(callback)
                .asCustom(popup)
                .show();
    }

    /**
     * The three flags are applied in this order before the popup is attached; none depends on
     * another.
     */
    public static void show(Context context, boolean dismissOnTouchOutside, boolean dismissOnBackPressed, boolean hasShadowBg, BasePopupView popup) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(dismissOnTouchOutside)
                .dismissOnBackPressed(dismissOnBackPressed)
                .hasShadowBg(hasShadowBg)
                .asCustom(popup)
                .show();
    }

    /**
     * Shows the popup attached to the anchor view.
     */
    public static void showAttachPopup(Context context, View anchor, BasePopupView popup, SimpleCallback callback) {
        // The popup is placed against the anchor view; tap-outside and back-press behaviour are
        // left at their defaults.
        new XPopup.Builder(context)
                .atView(anchor)
                .setPopupCallback(callback)
                .asCustom(popup)
                .show();
    }

    /**
     * The two-button CommonDialog with the layout's own button texts.
     */
    public static void showCommonDialog(Context context, String title, String content, CommonDialog.OnCommonListener listener) {
        // The jump flag is passed as false.
        show(context, new CommonDialog(context, title, content, listener, false));
    }

    public static void showCommonDialog(Context context, String title, String content, String cancel, String confirm,
                                        CommonDialog.OnCommonListener listener) {
        // Custom button texts, with the jump flag false.
        show(context, new CommonDialog(context, title, content, cancel, confirm, false, listener));
    }

    /**
     * @param jump passed to CommonDialog (the reader passes its night flag)
     */
    public static void showCommonDialog(Context context, String title, String content, String cancel, String confirm,
                                        boolean jump, CommonDialog.OnCommonListener listener) {
        // Unlike the other overloads, this one lets the caller choose the jump flag.
        show(context, new CommonDialog(context, title, content, cancel, confirm, jump, listener));
    }

    public static void showCommonDialog(Context context, String title, String content, String cancel, String confirm,
                                        boolean dismissOnTouchOutside, boolean dismissOnBackPressed,
                                        CommonDialog.OnCommonListener listener) {
        // This one configures the builder itself instead of calling show, because it sets both
        // dismiss flags; jump stays false.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(dismissOnTouchOutside)
                .dismissOnBackPressed(dismissOnBackPressed)
                .asCustom(new CommonDialog(context, title, content, cancel, confirm, false, listener))
                .show();
    }

    /**
     * The thumb-up effect of a like: a ThumbDialog without shadow that closes itself.
     */
    public static void playLikeEffect(Context context) {
        // The shadow is turned off, so the effect appears without dimming the screen.
        new XPopup.Builder(context)
                .hasShadowBg(false)
                .asCustom(new ThumbDialog(context))
                .show();
    }
}
