/*
 * Row of four text views that act as a single-choice filter, where setCurrent leaves exactly one
 * selected. Each tap reports a book type code to OnTagNovelSortListener. The code given at
 * construction picks the starting view in initView, using the same code-to-index mapping as
 * onClick.
 */
package com.garrolin.apphub.components.headers;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindViews;
import butterknife.OnClick;

import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.libbase.base.view.BaseWidget;

import java.util.List;

public class TagNovelHeader extends BaseWidget {
    @BindViews({R2.id.tv_all, R2.id.tv_boy, R2.id.tv_girl, R2.id.tv_manga})
    List<TextView> mViews;
    private OnTagNovelSortListener sortListener;
    /**
     * Assigned only after the chained constructor returns.
     */
    private String bookType;

    public TagNovelHeader(@NonNull Context context, String bookType) {
        this(context, null, 0);
        this.bookType = bookType;
    }

    public TagNovelHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_header_tag_novel;
    }

    /**
     * Clears every view, then selects the one at current. current must be 0 to 3, following the
     * list order tv_all, tv_boy, tv_girl, tv_manga.
     */
    private void setCurrent(int current) {
        for (int i = 0; i < mViews.size(); i++) {
            mViews.get(i).setSelected(false);
        }
        mViews.get(current).setSelected(true);
    }

    @Override
    protected void initView() {
        // For example, "4" selects index 2, tv_girl, which is the view whose tap reports "4". null
        // or any unlisted code falls through to index 0.
        if (TextUtils.equals(bookType, "1")) {
            setCurrent(1);
        } else if (TextUtils.equals(bookType, "2")) {
            setCurrent(3);
        } else if (TextUtils.equals(bookType, "4")) {
            setCurrent(2);
        } else {
            setCurrent(0);
        }
    }

    @OnClick({R2.id.tv_all, R2.id.tv_boy, R2.id.tv_girl, R2.id.tv_manga})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_all) {
            if (sortListener != null) {
                // Reports null for tv_all. The listener is called before the selection changes,
                // and the selection still changes when no listener is set.
                sortListener.onSort(null);
            }
            setCurrent(0);
        } else if (view.getId() == R.id.tv_boy) {
            if (sortListener != null) {
                sortListener.onSort("1");
            }
            setCurrent(1);
        } else if (view.getId() == R.id.tv_girl) {
            if (sortListener != null) {
                sortListener.onSort("4");
            }
            setCurrent(2);
        } else if (view.getId() == R.id.tv_manga) {
            if (sortListener != null) {
                sortListener.onSort("2");
            }
            setCurrent(3);
        }
    }

    public void setOnTagNovelSortListener(OnTagNovelSortListener onTagNovelSortListener) {
        sortListener = onTagNovelSortListener;
    }

    public interface OnTagNovelSortListener {
        void onSort(String bookType);
    }
}
