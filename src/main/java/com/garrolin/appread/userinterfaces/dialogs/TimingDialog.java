/*
 * Bottom dialog for choosing a reading timer of none, 15, 30, 45, 60 or 90 minutes. initView shows
 * the check mark for the choice saved in ReadSettings. A click tells the listener the minutes,
 * saves the new index and closes the dialog.
 */
package com.garrolin.appread.userinterfaces.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindViews;
import butterknife.OnClick;

import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

import java.util.List;

/**
 * <p>描述：定时框架view</p>
 */
public class TimingDialog extends BaseBottomDialog {

  /**
   * The list order gives each check mark its index 0 to 5, and this index matches the one stored
   * in ReadSettings and passed to setCurrent.
   */
  @BindViews({
      R2.id.iv_none,
      R2.id.iv_quarter,
      R2.id.iv_half,
      R2.id.iv_most,
      R2.id.iv_hour,
      R2.id.iv_ninety
  })
  List<ImageView> selects;

  private OnTimingListener listener;

  public TimingDialog(@NonNull Context context, OnTimingListener listener) {
    super(context);
    this.listener = listener;
  }

  @Override
  public void initData() {

  }

  @Override
  public int getLayoutId() {
    return ReadSettings.getInstance().getReadBgStyle().getTimingLayout();
  }

  @Override
  public void initListener() {

  }

  @Override
  public void initView() {
    // The check mark follows the saved index, so the last chosen timer is shown when the dialog
    // reopens.
    setCurrent(ReadSettings.getInstance().getTimingIndex());
  }

  /**
   * All marks are hidden first, so exactly one is visible afterwards; a position outside 0 to 5
   * throws.
   */
  private void setCurrent(int position) {
    for (int i = 0; i < selects.size(); i++) {
      selects.get(i).setVisibility(View.GONE);
    }
    selects.get(position).setVisibility(View.VISIBLE);
  }

  @OnClick({
      R2.id.rl_none,
      R2.id.rl_quarter,
      R2.id.rl_half,
      R2.id.rl_most,
      R2.id.rl_hour,
      R2.id.rl_ninety
  })
  public void onClick(View view) {
    // Each row maps to an index and a number of minutes, for example rl_half to index 2 and 30
    // minutes, while 0 minutes stands for no timer; the listener is called before the index is
    // saved.
    int id = view.getId();
    if (id == R.id.rl_none) {
      setCurrent(0);
      if (listener != null) {
        listener.onTiming(0);
      }
      ReadSettings.getInstance().setTimingIndex(0);
      dismiss();
    } else if (id == R.id.rl_quarter) {
      setCurrent(1);
      if (listener != null) {
        listener.onTiming(15);
      }
      ReadSettings.getInstance().setTimingIndex(1);
      dismiss();
    } else if (id == R.id.rl_half) {
      setCurrent(2);
      if (listener != null) {
        listener.onTiming(30);
      }
      ReadSettings.getInstance().setTimingIndex(2);
      dismiss();
    } else if (id == R.id.rl_most) {
      setCurrent(3);
      if (listener != null) {
        listener.onTiming(45);
      }
      ReadSettings.getInstance().setTimingIndex(3);
      dismiss();
    } else if (id == R.id.rl_hour) {
      setCurrent(4);
      if (listener != null) {
        listener.onTiming(60);
      }
      ReadSettings.getInstance().setTimingIndex(4);
      dismiss();
    } else if (id == R.id.rl_ninety) {
      setCurrent(5);
      if (listener != null) {
        listener.onTiming(90);
      }
      ReadSettings.getInstance().setTimingIndex(5);
      dismiss();
    }
  }

  /**
   * Receives the chosen number of minutes, with 0 for none.
   */
  public interface OnTimingListener {

    /**
     * @param min 分钟
     */
    void onTiming(int min);
  }
}
