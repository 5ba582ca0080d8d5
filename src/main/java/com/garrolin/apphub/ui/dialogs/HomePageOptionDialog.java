package com.garrolin.apphub.ui.dialogs;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

/** Not built yet: the user page's option menu (report). */
public class HomePageOptionDialog extends CenterPopupView {
    public HomePageOptionDialog(@NonNull Context context, Runnable onReport) {
        super(context);
    }
}
