// Stand-in for the unserved XPopup library (com.lxj.xpopup), written from the app's calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * A popup that opens against the builder's atView: below it, or above it when there is not room
 * below but there is above; lined up with the anchor's left edge and kept on screen. Without an
 * anchor it opens at the top-left corner.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
        popupContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo == null ? null : popupInfo.atView;
        if (anchor == null || !anchor.isAttachedToWindow()) {
            return;
        }
        // Both on-screen positions, so the anchor's place is known in this popup's coordinates
        // whatever the two windows' offsets.
        int[] anchorOnScreen = new int[2];
        int[] selfOnScreen = new int[2];
        anchor.getLocationOnScreen(anchorOnScreen);
        getLocationOnScreen(selfOnScreen);
        int anchorLeft = anchorOnScreen[0] - selfOnScreen[0];
        int anchorTop = anchorOnScreen[1] - selfOnScreen[1];
        int anchorBottom = anchorTop + anchor.getHeight();

        int width = popupContainer.getMeasuredWidth();
        int height = popupContainer.getMeasuredHeight();
        int x = Math.max(0, Math.min(anchorLeft, getWidth() - width));
        boolean roomBelow = anchorBottom + height <= getHeight();
        int y = roomBelow || anchorTop < height ? anchorBottom : anchorTop - height;
        popupContainer.layout(x, y, x + width, y + height);
    }
}
