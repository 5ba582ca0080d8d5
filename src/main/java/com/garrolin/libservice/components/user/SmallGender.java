/*
 * Small gender icon widget whose layout holds one ImageView; setGender shows a boy or girl icon or
 * hides the whole widget.
 */
package com.garrolin.libservice.components.user;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

public class SmallGender extends BaseWidget {
  @BindView(R2.id.iv_gender)
  ImageView ivGender;

  public SmallGender(Context context) {
    this(context, null);
  }

  public SmallGender(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SmallGender(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.item_gender_small;
  }

  @Override
  protected void initView() {}

  /**
   * Code "0" hides the widget with GONE, and "1" shows the boy icon. Any other value, including
   * null or empty, shows the girl icon. Nothing changes while the icon view is unbound.
   */
  public void setGender(String gender) {
    if (ivGender != null) {
      if (TextUtils.equals(gender, "0")) {
        setVisibility(GONE);
      } else {
        setVisibility(VISIBLE);
        if (TextUtils.equals("1", gender)) {
          ivGender.setImageResource(R.drawable.icon_gender_boy);
        } else {
          ivGender.setImageResource(R.drawable.icon_gender_girl);
        }
      }
    }
  }
}
