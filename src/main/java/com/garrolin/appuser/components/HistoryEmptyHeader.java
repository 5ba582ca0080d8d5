/*
 * Header widget shown when the history list is empty. It inflates its layout through BaseWidget,
 * and its single button closes the hosting Activity and posts a LIBRARY_GO event through
 * EventPoster. HistoryEmptyHeader_ViewBinding looks up tv_go and forwards debounced clicks to
 * onClick.
 */
package com.garrolin.appuser.components;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;

import com.garrolin.libbase.utils.event.EventPoster;

public class HistoryEmptyHeader extends BaseWidget {
    @BindView(R2.id.tv_go)
    TextView tvGo;

    public HistoryEmptyHeader(@NonNull Context context) {
        this(context, null);
    }

    public HistoryEmptyHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryEmptyHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_header_history_empty;
    }

    @Override
    protected void initView() {

    }

    @OnClick(R2.id.tv_go)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_go) {
            // Only an Activity context can be finished here. If the widget was built with any
            // other context, the click does nothing at all, not even posting the event.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
                // The event goes out after finish(), so the Activity is already finishing when
                // subscribers react to it.
                EventPoster.post(new MyEvent<>(MyEventCode.LIBRARY_GO));
            }
        }
    }
}
