/*
 * Avatar widget with an optional frame image and border rings, sized by XML attributes. Attributes
 * are read in the constructor, and initView applies the inner margin to the avatar and border
 * views. The setHeaderInfo variants load images and store the user id and click mode. handleClick
 * later reads these to either open the user page through ARouter or call the registered listener.
 */
package com.garrolin.libservice.components.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libbase.utils.image.GlideApp;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

public class HeaderView extends BaseWidget {
  @BindView(R2.id.iv_avatar)
  ImageView ivAvatar;
  @BindView(R2.id.iv_frame)
  ImageView ivFrame;
  @BindView(R2.id.iv_border)
  ImageView ivBorder;
  @BindView(R2.id.iv_thin)
  ImageView ivThin;

  private OnHeaderClickListener clickListener;
  // true：点击头像时跳转到用户主页；false：交给 OnHeaderClickListener 处理
  private boolean clickEnabled = true;
  /**
   * Margin in pixels between the widget edge and the avatar; stays 0 when the view is built
   * without attributes.
   */
  private float innerMargin;
  private boolean hasBorder;
  private boolean thinBorder;
  private String userId;
  private boolean isAuthor;

  public HeaderView(Context context) {
    this(context, null);
  }

  public HeaderView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttributes(attrs);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_head;
  }

  @Override
  protected void initView() {
    setOnClickListener(v -> handleClick(v));
    // The same margin on all four sides keeps the avatar centred; the float is truncated to whole
    // pixels.
    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) ivAvatar.getLayoutParams();
    lp.topMargin = (int) innerMargin;
    lp.bottomMargin = (int) innerMargin;
    lp.leftMargin = (int) innerMargin;
    lp.rightMargin = (int) innerMargin;
    ivAvatar.setLayoutParams(lp);

    ViewGroup.MarginLayoutParams borderLp =
        (ViewGroup.MarginLayoutParams) ivBorder.getLayoutParams();
    // The border view gets 1 dp (thin) or 2 dp less margin than the avatar so it shows as a ring
    // around it; e.g. a 16 px margin at density 3 gives 16 - 6 = 10 px.
    borderLp.topMargin =
        (int) innerMargin - SizeUtils.dp2px(thinBorder ? 1 : 2); // 给边框显示
    borderLp.bottomMargin =
        (int) innerMargin - SizeUtils.dp2px(thinBorder ? 1 : 2); // 给边框显示
    borderLp.leftMargin = (int) innerMargin - SizeUtils.dp2px(thinBorder ? 1 : 2); // 给边框显示
    borderLp.rightMargin = (int) innerMargin - SizeUtils.dp2px(thinBorder ? 1 : 2); // 给边框显示
    ivBorder.setLayoutParams(borderLp);
  }

  private void initAttributes(AttributeSet attributeSet) {
    if (attributeSet == null) {
      return;
    }

    TypedArray tp = getContext().obtainStyledAttributes(attributeSet, R.styleable.HeaderView);

    // getDimension returns pixels, and the fallback 16 is taken as raw pixels, not dp.
    innerMargin = tp.getDimension(R.styleable.HeaderView_inner_margin, 16);
    hasBorder = tp.getBoolean(R.styleable.HeaderView_has_border, false);
    thinBorder = tp.getBoolean(R.styleable.HeaderView_thin_border, false);
    tp.recycle();
  }

  public interface OnHeaderClickListener {
    void onHeadClick();
  }

  public void setOnHeaderClickListener(OnHeaderClickListener headClickListener) {
    this.clickListener = headClickListener;
  }

  public void setHeaderInfo(String headUrl, String frameUrl, String user_id, boolean clickEnable) {
    this.clickEnabled = clickEnable;
    this.isAuthor = false;
    // An empty URL leaves whatever avatar was shown before in place.
    if (!TextUtils.isEmpty(headUrl) && ivAvatar != null) {
      MyGlideApp.with(getContext()).loadRound(headUrl).into(ivAvatar);
    }
    // INVISIBLE rather than GONE keeps the frame's space in the layout.
    if (ivAvatar != null) {
      if (!TextUtils.isEmpty(frameUrl)) {
        ivFrame.setVisibility(VISIBLE);
        GlideApp.with(getContext()).load(frameUrl).into(ivFrame);
      } else {
        ivFrame.setVisibility(INVISIBLE);
      }
    }
    // An empty id keeps the previously stored id, so a later click still navigates with it; only
    // setUser_id can clear it.
    if (!TextUtils.isEmpty(user_id)) {
      this.userId = user_id;
    }
    // These calls only ever turn the rings on; nothing here hides them again.
    if (hasBorder) {
      ivBorder.setVisibility(VISIBLE);
    }
    if (thinBorder) {
      ivThin.setVisibility(VISIBLE);
    }
  }

  /** The name the reader's end page uses for {@link #setHeaderInfo}. */
  public void setHeader(String headUrl, String frameUrl, String user_id, boolean clickEnable) {
    setHeaderInfo(headUrl, frameUrl, user_id, clickEnable);
  }

  /** The name the profile editor uses for {@link #setHeaderInfo}. */
  public void loadHeader(String headUrl, String frameUrl, String user_id, boolean clickEnable) {
    setHeaderInfo(headUrl, frameUrl, user_id, clickEnable);
  }

  public void setHeaderInfoWithAuthor(
      String headUrl,
      String frameUrl,
      String user_id,
      boolean clickEnable,
      boolean isAuthor) {
    this.clickEnabled = clickEnable;
    // Unlike setHeaderInfo, which resets the flag to false, this keeps the given author flag for
    // the isAuthor extra sent on navigation.
    this.isAuthor = isAuthor;
    if (!TextUtils.isEmpty(headUrl) && ivAvatar != null) {
      MyGlideApp.with(getContext()).loadRound(headUrl).into(ivAvatar);
    }
    if (ivAvatar != null) {
      if (!TextUtils.isEmpty(frameUrl)) {
        ivFrame.setVisibility(VISIBLE);
        GlideApp.with(getContext()).load(frameUrl).into(ivFrame);
      } else {
        ivFrame.setVisibility(INVISIBLE);
      }
    }
    if (!TextUtils.isEmpty(user_id)) {
      this.userId = user_id;
    }
    if (hasBorder) {
      ivBorder.setVisibility(VISIBLE);
    }
    if (thinBorder) {
      ivThin.setVisibility(VISIBLE);
    }
  }

  private void handleClick(View view) {
    // With clicks disabled the tap goes to the listener if one is set and is otherwise ignored;
    // with clicks enabled, navigation happens only when a user id is stored.
    if (!clickEnabled) {
      if (clickListener != null) {
        clickListener.onHeadClick();
      }
    } else {
      if (!TextUtils.isEmpty(userId)) {
        ARouter.getInstance()
            .build("/community/user/page")
            .withString("user_id", userId)
            .withBoolean("isAuthor", isAuthor)
            .navigation();
      }
    }
  }

  /**
   * Sets the id unconditionally, so null or empty here stops a click from navigating.
   */
  public void setUser_id(String user_id) {
    this.userId = user_id;
  }
}
