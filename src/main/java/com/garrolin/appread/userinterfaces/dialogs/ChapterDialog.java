/*
 * Builds a bottom dialog that lists a book's chapters through VolumeAdapter, coloured from the
 * current ReadSettings page style. The constructor only stores its inputs; initView builds the
 * header and the adapter and wires up the click handling. A volume row toggles in place. A chapter
 * row dismisses the dialog and then calls onChapterClick. The download icon calls
 * onChapterDownload, and refresh redraws every row through the same adapter.
 */
package com.garrolin.appread.userinterfaces.dialogs;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.appread.R;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.appread.userinterfaces.adapters.VolumeAdapter;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.server.bean.reading.Chapter;

import java.util.List;

/**
 * The reader's catalogue: the book's state and the chapter list (volumes open and close), the
 * current chapter marked and scrolled to; a chapter opens in the reader, its download icon
 * downloads it.
 */
public class ChapterDialog extends BaseBottomDialog {
    /**
     * The list is stored as given and handed to the adapter. The indexOf call below relies on
     * Chapter.equals to find current in it.
     */
    private final List<Chapter> chapters;
    /**
     * May be null: then the adapter gets chapter id 0 to mark, and no scroll happens.
     */
    private final Chapter current;
    private final OnChapterClickListener listener;
    private final String bookName;
    private final String bookId;
    private final String lastChapterName;
    private final boolean isEnd;
    /**
     * Created in initView, so it stays null until the dialog has built its views.
     */
    private VolumeAdapter adapter;

    public ChapterDialog(@NonNull Context context, List<Chapter> chapters, Chapter current, OnChapterClickListener listener,
                         String bookName, String bookId, String lastChapterName, boolean isEnd) {
        super(context);
        this.chapters = chapters;
        this.current = current;
        this.listener = listener;
        this.bookName = bookName;
        this.bookId = bookId;
        this.lastChapterName = lastChapterName;
        this.isEnd = isEnd;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_dialog_chapters;
    }

    @Override
    protected void initView() {
        PageStyle style = ReadSettings.getInstance().getReadBgStyle();
        findViewById(R.id.ll_content).setBackgroundColor(ContextCompat.getColor(getContext(), style.getToolColor()));
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(bookName);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), style.getFontColor()));
        TextView tvState = findViewById(R.id.tv_state);
        // Example: isEnd false, lastChapterName "X" and 120 entries give "连载至 X 共120章", and a null
        // name leaves the text after 连载至 empty. The count is chapters.size(), which includes every
        // entry in the list, and chapters must not be null.
        tvState.setText((isEnd ? "已完结" : "连载至 " + (lastChapterName == null ? "" : lastChapterName)) + " 共" + chapters.size() + "章");
        tvState.setTextColor(ContextCompat.getColor(getContext(), style.getTimeColor()));
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the id it marks as current (0 when there is none) and bookId.
        adapter = new VolumeAdapter(getContext(), current == null ? 0 : current.getChapterId(), bookId);
        // Registering iv_download sends taps on it to the child-click listener below instead of
        // the item-click listener.
        adapter.addChildClickViewIds(R.id.iv_download);
        rvList.setAdapter(adapter);
        adapter.setList(chapters);
        // position indexes the adapter's current list. Volume rows only toggle and keep the dialog
        // open, while chapter rows dismiss first and then notify the listener.
        adapter.setOnItemClickListener((a, view, position) -> {
            Chapter item = adapter.getItem(position);
            if (item.isVolume()) {
                adapter.toggleVolume(item.getVolumeId());
                return;
            }
            dismiss();
            if (listener != null) listener.onChapterClick(item);
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // The position passed on is the adapter position of the tapped row.
            if (listener != null) listener.onChapterDownload(adapter.getItem(position), position);
        });
        // An index of 0 or -1 skips the scroll: at 0 the list already starts at the top, and -1
        // means current is null or not in the list. Otherwise the row is scrolled to the top edge
        // with offset 0.
        int index = current == null ? -1 : chapters.indexOf(current);
        if (index > 0) {
            ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(index, 0);
        }
    }

    /** Shows the chapters' download state again (after a download). */
    public void refresh() {
        // Does nothing before initView has created the adapter; after that, it redraws every row.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Both callbacks are skipped when the dialog was given a null listener.
     */
    public interface OnChapterClickListener {
        void onChapterClick(Chapter chapter);

        void onChapterDownload(Chapter chapter, int position);
    }
}
