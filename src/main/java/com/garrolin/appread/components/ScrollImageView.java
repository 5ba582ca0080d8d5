/*
 * Renders one TxtPage as a plain view: each onDraw hands the page and the canvas to the shared
 * PageDrawManager, so the shown content changes only when the view redraws.
 */
package com.garrolin.appread.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.garrolin.appread.managers.PageDrawManager;
import com.garrolin.appread.server.bean.reading.TxtPage;

public class ScrollImageView extends View {
    private TxtPage page;

    public ScrollImageView(Context context, TxtPage page) {
        super(context, null, 0);
        this.page = page;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PageDrawManager.getInstance().drawPage(page, canvas);
    }
}
