/*
 * Image preview activity built on the preview library's activity: it supplies its own layout,
 * colours the status bar black with light icons, reports the page view on creation, and passes
 * back presses through a shared click throttle.
 */
package com.garrolin.libservice.components.preview;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.wight.PhotoViewPager;
import com.garrolin.libservice.R;
import com.garrolin.libservice.helpers.manager.ClickThrottle;
import com.garrolin.libservice.helpers.manager.AdReporter;

public class PreviewActivity extends GPreviewActivity {
  @Override
  public PhotoViewPager getViewPager() {
    // Falls back to a new pager when the superclass returns null, so this never returns null.
    if (super.getViewPager() != null) {
      return super.getViewPager();
    }
    return new PhotoViewPager(this);
  }

  @Override
  public void onBackPressed() {
    // Back presses that fail the 400 throttle check are dropped without finishing the activity.
    if (ClickThrottle.getInstance().isClickAllowedWithin(400)) {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.color_black).init();
    AdReporter.reportPage("图片预览");
  }

  @Override
  public int setContentLayout() {
    return R.layout.activity_preview;
  }
}
