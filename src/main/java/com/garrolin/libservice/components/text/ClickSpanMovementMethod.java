/*
 * Lets a TextView react to taps on ClickableSpans: a press highlights the span under the finger by
 * selecting its range, and a release over a span runs its onClick. One shared instance is created
 * lazily and keeps no per-view state.
 */
package com.garrolin.libservice.components.text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickSpanMovementMethod extends BaseMovementMethod {

    private static ClickSpanMovementMethod sInstance;

    public static ClickSpanMovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new ClickSpanMovementMethod();
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Touch coordinates are view-relative; removing padding and adding scroll turns them
            // into layout coordinates, e.g. x 120 with 20 px left padding and no scroll becomes
            // 100.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);

            ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
            // When several spans overlap the offset, only the first one found is used.
            if (links.length > 0) {
                if (action == MotionEvent.ACTION_UP)
                    links[0].onClick(widget);
                else {
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]),
                            buffer.getSpanEnd(links[0]));
                }
                return true;
            } else {
                // A press or release away from any span clears the highlight and returns false so
                // the view can handle the event itself.
                Selection.removeSelection(buffer);
            }
        }
        return false;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        Selection.removeSelection(text);
    }

}
