/*
 * Builds the reader's menu sheet from a book detail and two auto-subscribe flags, and colours it
 * from the saved page style. Every listed item reports to one listener by its view id. The menu
 * does not act on any item itself; the caller switches on the id.
 */
package com.garrolin.appread.userinterfaces.dialogs;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.garrolin.appread.R;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.NovelDetail;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.appread.server.bean.reading.SegmentMode;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.utils.image.MyGlideApp;

/**
 * The reader's "…" menu: book detail (the cover), book review, paragraph comments on/off,
 * auto-subscribe of new chapters and of the next chapter, share, refresh the chapter, download,
 * report. A tap closes the menu and hands the item's view id to the listener.
 */
public class ReadOptionsDialog extends BaseBottomDialog {
    /**
     * Only views in this array get the dismiss-and-report click; a view not listed here gets no
     * handler.
     */
    private static final int[] ITEMS = {R.id.iv_poster, R.id.tv_comment, R.id.tv_segment, R.id.tv_auto_new,
            R.id.tv_auto_next, R.id.tv_share, R.id.tv_refresh, R.id.tv_download, R.id.tv_report};
    private final NovelDetail novelDetail;
    private final boolean autoNew;
    private final boolean autoNext;
    private final OnOptionListener listener;

    public ReadOptionsDialog(@NonNull Context context, NovelDetail novelDetail, boolean autoNew, boolean autoNext, OnOptionListener listener) {
        super(context);
        this.novelDetail = novelDetail;
        this.autoNew = autoNew;
        this.autoNext = autoNext;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_dialog_read_options;
    }

    @Override
    protected void initView() {
        PageStyle style = ReadSettings.getInstance().getReadBgStyle();
        findViewById(R.id.ll_options).setBackgroundColor(ContextCompat.getColor(getContext(), style.getToolColor()));
        // With no detail, the title and cover keep the layout's own content, but the cover is
        // still wired for clicks.
        if (novelDetail != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(novelDetail.getBookName());
            MyGlideApp.with(getContext()).loadPoster(novelDetail.getImgUrl(), 4).into((ImageView) findViewById(R.id.iv_poster));
        }
        ((TextView) findViewById(R.id.tv_segment)).setText(ReadSettings.getInstance().getSegmentMode() == SegmentMode.HIDE ? "开启段评" : "关闭段评");
        // Selection must be set before the loop below, because the loop reads isSelected() to give
        // these two rows the select colour.
        findViewById(R.id.tv_auto_new).setSelected(autoNew);
        findViewById(R.id.tv_auto_next).setSelected(autoNext);
        for (int id : ITEMS) {
            // The poster is an ImageView, so only text rows are recoloured; it still gets the
            // click handler below.
            if (findViewById(id) instanceof TextView) {
                TextView item = findViewById(id);
                item.setTextColor(ContextCompat.getColor(getContext(), item.isSelected() ? style.getSelectColor() : style.getFontColor()));
            }
            findViewById(id).setOnClickListener(v -> {
                // Any item closes the menu, so a toggle such as auto-subscribe is not shown
                // flipping here; the caller gets only the id.
                dismiss();
                if (listener != null) listener.onOption(v.getId());
            });
        }
    }

    public interface OnOptionListener {
        void onOption(int viewId);
    }
}
