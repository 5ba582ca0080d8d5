/*
 * A fixed-height title bar with a left icon, a title, an optional right icon or right text, and a
 * bottom divider line. The constructor inflates the layout, reads the XML attributes into fields,
 * then binds the child views with ButterKnife and applies those fields; the views exist only after
 * inflation, and setupViews needs the fields already read. The Hawk key "modeNight" picks the
 * default back icon and line colour. Setters called later update both the field and the view, and
 * the left icon finishes the host Activity unless a listener is set.
 */
package com.garrolin.libservice.components.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.orhanobut.hawk.Hawk;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

public class BarView extends RelativeLayout {
    /**
     * 44 dp converted to pixels once, when the class loads; onMeasure forces this height.
     */
    public static final int BAR_HEIGHT = SizeUtils.dp2px(44);

    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.iv_left)
    ImageView mIvLeft;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.iv_right)
    ImageView mIvRight;
    @BindView(R2.id.line)
    View mVLine;

    /**
     * While null, tapping the left icon finishes the hosting Activity.
     */
    private OnClickListener leftClickListener;

    private String title;
    private int titleColor;
    private int leftSrc;
    private int rightSrc;
    private boolean leftVisible;
    private boolean rightVisible;
    private boolean lineVisible;
    private int lineColor;
    private boolean whiteBar;
    private String rightText;
    private int rightTextColor;

    public BarView(Context context) {
        this(context, null);
    }

    public BarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initAttributes(attrs);
        setupViews();
    }

    private void initView() {
        setClickable(true);
        inflate(getContext(), R.layout.layout_bar, this);
    }

    private void initAttributes(AttributeSet attrs) {
        // Without attributes, as for a bar made in code, every field keeps its Java default: no
        // title, left icon invisible, line invisible and the colors_trans background.
        if (attrs == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BarView);
        title = a.getString(R.styleable.BarView_title);
        titleColor = a.getColor(R.styleable.BarView_titleColor, 0);
        leftSrc = a.getResourceId(R.styleable.BarView_leftSrc, 0);
        rightSrc = a.getResourceId(R.styleable.BarView_rightSrc, 0);
        leftVisible = a.getBoolean(R.styleable.BarView_leftVisible, true);
        whiteBar = a.getBoolean(R.styleable.BarView_whiteBar, true);
        // The right icon is visible by default only when a right image is given; 0 means no
        // resource.
        rightVisible = a.getBoolean(R.styleable.BarView_rightVisible, rightSrc != 0);
        // Without an explicit lineColor, the line colour follows night mode as stored under
        // "modeNight".
        lineColor = a.getColor(R.styleable.BarView_lineColor, ContextCompat.getColor(getContext(), Hawk.get("modeNight", false) ? R.color.color_line_night : R.color.color_line));
        lineVisible = a.getBoolean(R.styleable.BarView_lineVisible, true);
        rightText = a.getString(R.styleable.BarView_rightText);
        rightTextColor = a.getColor(R.styleable.BarView_rightTextColor, ContextCompat.getColor(getContext(), R.color.text_title));
        a.recycle();
    }

    private void setupViews() {
        ButterKnife.bind(this);

        mTvTitle.setText(title);
        // A titleColor of 0 means unset and keeps the layout's colour, so an explicit fully
        // transparent colour is ignored as well.
        if (titleColor != 0) {
            mTvTitle.setTextColor(titleColor);
        }
        // A visible left icon with no image gets the default back icon, picked by night mode.
        if (leftVisible && leftSrc == 0) {
            leftSrc = Hawk.get("modeNight", false) ? R.drawable.icon_bar_back_night : R.drawable.icon_bar_back;
        }
        mIvLeft.setVisibility(leftVisible ? View.VISIBLE : View.INVISIBLE);
        if (leftSrc != 0) {
            mIvLeft.setImageResource(leftSrc);
        }

        // This only ever makes the right icon visible and never hides it, so when rightVisible is
        // false the icon keeps the visibility from the layout.
        if (rightVisible && rightSrc != 0) {
            mIvRight.setVisibility(VISIBLE);
        }
        if (rightSrc != 0) {
            mIvRight.setImageResource(rightSrc);
        }
        mIvLeft.setOnClickListener(this::onLeftClick);
        // A line colour of 0 hides the line even when lineVisible is true.
        if (lineVisible && lineColor != 0) {
            mVLine.setBackgroundColor(lineColor);
            mVLine.setVisibility(VISIBLE);
        } else {
            mVLine.setVisibility(INVISIBLE);
        }
        // Right text is applied only when non-empty; otherwise tvRight keeps its visibility from
        // the layout.
        if (!TextUtils.isEmpty(rightText)) {
            tvRight.setText(rightText);
            if (rightTextColor != 0) {
                tvRight.setTextColor(rightTextColor);
            }
            tvRight.setVisibility(VISIBLE);
        }
        setBackgroundColor(getResources().getColor(whiteBar ? R.color.white : R.color.colors_trans));
    }

    /**
     * The listener gets the left ImageView rather than the view argument; with no listener and a
     * context that is not an Activity, the click does nothing.
     */
    private void onLeftClick(View view) {
        if (leftClickListener != null) {
            leftClickListener.onClick(mIvLeft);
        } else {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        }
    }

    /**
     * Only the visibility changes; showLine later shows whatever background colour the line
     * already has.
     */
    public void hideLine() {
        lineVisible = false;
        mVLine.setVisibility(INVISIBLE);
    }

    public void showLine() {
        lineVisible = true;
        mVLine.setVisibility(VISIBLE);
    }

    /**
     * Also makes the icon visible, even after hideLeftIcon or a leftVisible of false.
     */
    public void setLeftImage(@DrawableRes int res) {
        leftSrc = res;
        mIvLeft.setImageResource(res);
        mIvLeft.setVisibility(VISIBLE);
    }

    public void setLeftListener(OnClickListener listener) {
        leftClickListener = listener;
    }

    public void setRightImage(@DrawableRes int res) {
        rightSrc = res;
        mIvRight.setImageResource(res);
        mIvRight.setVisibility(VISIBLE);
    }

    /**
     * A single listener serves both the right icon and the right text.
     */
    public void setRightListener(OnClickListener listener) {
        mIvRight.setOnClickListener(listener);
        tvRight.setOnClickListener(listener);
    }

    public void setRightText(String text) {
        rightText = text;
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        this.title = title;
        mTvTitle.setText(title);
    }

    /**
     * leftSrc and the visibility flags stay as they are, so a later setLeftImage shows the icon
     * again.
     */
    public void hideLeftIcon() {
        mIvLeft.setVisibility(View.INVISIBLE);
    }

    public void hideRightIcon() {
        mIvRight.setVisibility(View.INVISIBLE);
    }

    public ImageView getRightImage() {
        return mIvRight;
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always BAR_HEIGHT, whatever the parent allows or wrap_content asks for;
        // only the width follows the parent's spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(BAR_HEIGHT, MeasureSpec.EXACTLY));
    }
}
