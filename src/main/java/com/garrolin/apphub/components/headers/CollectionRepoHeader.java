/*
 * Shows three sort tabs for a collection list and keeps exactly one of them selected. A tap
 * selects its tab through setCurrent and reports a sort code to the OnSortListener, with the tabs
 * mapped in order to codes 1, 2 and 3. initView selects the first tab without telling the
 * listener, so the owner is not notified of that initial choice.
 */
package com.garrolin.apphub.components.headers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.libbase.base.view.BaseWidget;

import java.util.List;

/**
 * @Desc CollectionRepoHeader
 */
public class CollectionRepoHeader extends BaseWidget {
    @BindView(R2.id.tv_hot)
    TextView tvHot;
    @BindView(R2.id.tv_collect)
    TextView tvCollect;
    @BindView(R2.id.tv_latest)
    TextView tvLatest;
    /**
     * The order here fixes the indexes that setCurrent uses: 0 is hot, 1 is collect and 2 is
     * latest.
     */
    @BindViews({R2.id.tv_hot, R2.id.tv_collect, R2.id.tv_latest})
    List<TextView> views;

    private OnSortListener sortListener;

    public CollectionRepoHeader(@NonNull Context context) {
        this(context, null);
    }

    public CollectionRepoHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectionRepoHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView() {
        setCurrent(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_collection_repo_header;
    }

    /**
     * Clears every tab and then selects one, so only one stays selected. The index must lie within
     * the list, or get throws.
     */
    private void setCurrent(int index) {
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setSelected(false);
        }
        views.get(index).setSelected(true);
    }

    @OnClick({R2.id.tv_hot, R2.id.tv_collect, R2.id.tv_latest})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_hot) {
            setCurrent(0);
            if (sortListener != null) {
                // Each sort code is one more than its tab index; tapping tv_latest selects index 2
                // and reports 3.
                sortListener.onSortType(1);
            }
        } else if (id == R.id.tv_collect) {
            setCurrent(1);
            if (sortListener != null) {
                sortListener.onSortType(2);
            }
        } else if (id == R.id.tv_latest) {
            setCurrent(2);
            if (sortListener != null) {
                sortListener.onSortType(3);
            }
        }
    }

    public void setOnSortListener(OnSortListener onSortListener) {
        this.sortListener = onSortListener;
    }

    public interface OnSortListener {
        void onSortType(int sort);
    }
}
