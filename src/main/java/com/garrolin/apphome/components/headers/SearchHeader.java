/*
 * Shows one search result as a header card and passes on its actions. bindData fills the poster,
 * titles, info line and shelf button from a NovelSearchItem and resets the shelved flag.
 * markOnShelf switches the button to its on-shelf look. onClick sends shelf and read taps to the
 * OnHeaderListener given at construction, and opens the reader route through ARouter when the
 * content area is tapped.
 */
package com.garrolin.apphome.components.headers;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.bean.NovelSearchItem;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libbase.utils.image.MyGlideApp;

import com.garrolin.libbase.utils.text.TextFormatter;

public class SearchHeader extends BaseWidget {
  @BindView(R2.id.iv_poster)
  ImageView ivPoster;
  @BindView(R2.id.tv_title)
  TextView tvTitle;
  @BindView(R2.id.tv_desc)
  TextView tvDesc;
  @BindView(R2.id.tv_info)
  TextView tvInfo;
  @BindView(R2.id.tv_origin)
  TextView tvOrigin;
  @BindView(R2.id.tv_author)
  TextView tvAuthor;
  @BindView(R2.id.tv_rec)
  TextView tvRec;
  @BindView(R2.id.tv_shelf)
  TextView tvShelf;

  private NovelSearchItem novelItem;
  /**
   * markOnShelf sets this and every bindData clears it. While it is true, shelf taps are ignored.
   */
  private boolean shelved = false;
  private OnHeaderListener listener;

  public SearchHeader(@NonNull Context context, OnHeaderListener listener) {
    // Goes through the three-argument constructor with null attributes and then stores the
    // listener, so the listener is still null during the superclass constructor.
    this(context, null, 0);
    this.listener = listener;
  }

  public SearchHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.home_header_search;
  }

  @Override
  protected void initView() {

  }

  public void markOnShelf() {
    shelved = true;
    tvShelf.setBackgroundResource(R.drawable.bg_f5_16);
    tvShelf.setTextColor(ContextCompat.getColor(getContext(), R.color.text_666));
    tvShelf.setText("已在书架");
  }

  public void bindData(NovelSearchItem novel, String keyword) {
    // Each rebind starts as not shelved, so callers must call markOnShelf again after bindData if
    // the new book is already on the shelf.
    shelved = false;
    novelItem = novel;
    tvRec.setText(novel.getRecomTitle());
    MyGlideApp.with(getContext()).loadPoster(novelItem.getImgUrl(), 6).into(ivPoster);
    tvDesc.setVisibility(VISIBLE);
    tvDesc.setText(novelItem.getNotes());
    tvTitle.setText(novelItem.getKeywords());
    // Builds text such as " · Fantasy · " followed by the formatted word count. The highlight
    // result is parsed as HTML, and one more space is put in front before display.
    String info = " · " + novelItem.getSecondClassifyName() + " · " + TextFormatter.formatWordCount(novelItem.getWordCount());
    info = TextFormatter.highlight(info, keyword, new StringBuffer(), false).toString();
    tvInfo.setText(TextUtils.concat(" ", Html.fromHtml(info)));
    tvAuthor.setText(novelItem.getAuthorName());
    tvOrigin.setText("又名《" + novelItem.getBookName() + "》");
    tvShelf.setText("加入书架");
    tvShelf.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
    tvShelf.setBackgroundResource(R.drawable.bg_style_stroke_16);
  }

  @OnClick({R2.id.tv_shelf, R2.id.tv_read, R2.id.ll_content})
  void onClick(View v) {
    if (v.getId() == R.id.tv_shelf) {
      // A book is offered only when one is bound and not yet marked as shelved, so taps after
      // markOnShelf do nothing.
      if (listener != null && novelItem != null && !shelved)
        listener.onShelf(novelItem.getBookId());
    } else if (v.getId() == R.id.tv_read) {
      if (listener != null)
        listener.onRead(novelItem.getBookId(), novelItem.getBookName());
    } else if (v.getId() == R.id.ll_content) {
      // Opening the reader does not use the listener. It passes the book id, the source page and
      // the keyword title as route extras.
      if (novelItem != null)
        ARouter.getInstance()
            .build("/read/novel")
            .withString("novel_id", novelItem.getBookId())
            .withString("page_from", "搜索")
            .withString("title_from", novelItem.getKeywords())
            .navigation();
    }
  }

  public interface OnHeaderListener {
    void onShelf(String novelId);

    void onRead(String novelId, String novelName);
  }
}
