/*
 * A placeholder widget for list screens: it shows an empty or an error state, and it hides itself
 * so the content shows again. Each show method makes the widget and its llEmpty container visible,
 * then sets the text and the icon. Only showError shows the retry button, and a tap on that button
 * reaches the optional OnStateListener.
 */
package com.garrolin.libservice.components.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libbase.exceptions.ServerException;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

/**
 * 状态页面控件
 */
public class StateView extends BaseWidget {
    @BindView(R2.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R2.id.iv_state)
    ImageView ivState;
    @BindView(R2.id.tv_state)
    TextView tvState;
    @BindView(R2.id.tv_retry)
    TextView tvRetry;

    /**
     * Default empty text; an XML attribute replaces it, and showEmpty falls back to this same text
     * when the attribute is missing or empty.
     */
    private String emptyText = "暂无内容";
    private OnStateListener listener;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StateView);
        // getString returns null when the attribute is absent, overwriting the default; showEmpty
        // handles the null.
        emptyText = a.getString(R.styleable.StateView_text_empty_string);

        a.recycle();
    }

    @Override
    protected void initView() {

    }

    public void showEmpty() {
        setVisibility(VISIBLE);
        llEmpty.setVisibility(VISIBLE);
        tvRetry.setVisibility(GONE);
        tvState.setText(TextUtils.isEmpty(emptyText) ? "暂无内容" : emptyText);
        ivState.setImageResource(R.drawable.icon_state_empty);
    }

    /**
     * Unlike showEmpty, the message is shown as given, with no fallback text.
     */
    public void showEmptyMessage(String message) {
        setVisibility(VISIBLE);
        llEmpty.setVisibility(VISIBLE);
        tvRetry.setVisibility(GONE);
        tvState.setText(message);
        ivState.setImageResource(R.drawable.icon_state_empty);
    }

    public void showError(Throwable e) {
        setVisibility(VISIBLE);
        llEmpty.setVisibility(VISIBLE);
        tvRetry.setVisibility(VISIBLE);
        // The generic text and icon are set first so that errors other than ServerException keep
        // them; a ServerException replaces the text with its message.
        tvState.setText("页面找不到啦");
        ivState.setImageResource(R.drawable.icon_state_error);
        if (e instanceof ServerException) {
            ServerException ex = (ServerException) e;
            tvState.setText(ex.getMessage());
            // Only response code 16384 switches to the network icon; other server codes keep the
            // error icon.
            if (ex.getResponseCode() == 16384) {
                ivState.setImageResource(R.drawable.icon_state_net);
            }
        }
    }

    /**
     * GONE takes the widget out of layout, so it no longer takes space.
     */
    public void hide() {
        setVisibility(GONE);
    }

    /** The name the list screens use for {@link #hide()}: the content shows again. */
    public void showContent() {
        hide();
    }

    /**
     * Both the state text and the retry button are wired here, but only a retry tap reaches the
     * listener; a tap on the state text does nothing.
     */
    @OnClick({R2.id.tv_state, R2.id.tv_retry})
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.tv_state && id == R.id.tv_retry) {
            if (listener != null) {
                listener.onStateRetry();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_state;
    }

    public void setOnStateListener(OnStateListener listener) {
        this.listener = listener;
    }

    public interface OnStateListener {
        void onStateRetry();
    }
}
