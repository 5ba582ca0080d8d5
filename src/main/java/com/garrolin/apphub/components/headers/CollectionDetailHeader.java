/*
 * Shows the header of a book-list detail screen: title, notes, owner avatar and name, a collect
 * button with its count, an edit or create date, a comment count and a vertical list of the list's
 * books. initView builds the adapter and wires its click handlers. setDetail then fills every view
 * from a CollectionList and keeps it as the state that the collect and reply-count methods later
 * read and change. Like, shelf-add and collect taps are forwarded to an OnDetailOptionListener,
 * and results come back through setLike, clearLike, setShelf, showCollected and showUncollected.
 */
package com.garrolin.apphub.components.headers;

import com.garrolin.libbase.utils.text.DateUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.ui.adapters.CollectionDetailAdapter;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.server.bean.hub.CollectionList;
import com.garrolin.libservice.server.bean.reading.NovelFrame;

import java.util.List;

public class CollectionDetailHeader extends BaseWidget {
    @BindView(4396)
    TextView tvTitle;
    @BindView(4437)
    HeaderView viewHead;
    @BindView(4354)
    TextView tvName;
    @BindView(4317)
    TextView tvCollect;
    @BindView(4325)
    TextView tvDesc;
    @BindView(4322)
    TextView tvCount;
    @BindView(4147)
    MyRecyclerView rvBooks;
    @BindView(4319)
    TextView tvComment;
    @BindView(4441)
    View viewSpace;

    /**
     * Holds the last detail shown or passed to a collect method. It is null until then, and the
     * reply-count and collect-click methods do nothing while it is null.
     */
    private CollectionList detail;
    private CollectionDetailAdapter adapter;
    /**
     * Receives like, add and collect taps. Every call site checks it for null, so without a
     * listener those taps have no effect.
     */
    private OnDetailOptionListener optionListener;

    public CollectionDetailHeader(@NonNull Context context) {
        this(context, null);
    }

    public CollectionDetailHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectionDetailHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.community_header_collection_detail;
    }

    /**
     * Must run after the adapter exists, which is why initView calls it last. The lambda's adapter
     * parameter hides the field, so the handlers reach the field through this or the outer class.
     */
    private void setListeners() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap elsewhere on the row opens the book. Manga items go to the manga detail
                // route and others to the novel route, with the book id as a string and the same
                // source label for page and title.
                NovelFrame item = CollectionDetailHeader.this.adapter.getItem(position);
                ARouter.getInstance().build(item.isManga() ? "/read/manga/detail" : "/read/novel")
                        .withString("novel_id", String.valueOf(item.getBookId()))
                        .withString("page_from", "书单详情")
                        .withString("title_from", "书单详情")
                        .navigation();
            }
        });
    }

    @Override
    protected void initView() {
        adapter = new CollectionDetailAdapter(getContext());
        rvBooks.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvBooks.setAdapter(adapter);
        // Only these four child views raise child-click events, and onItemChildClick sorts them by
        // id.
        adapter.addChildClickViewIds(R.id.tv_like, R.id.tv_add, R.id.iv_poster, R.id.tv_title);
        viewSpace.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg));
        setListeners();
    }

    public void setDetail(CollectionList mDetail){
        this.detail = mDetail;
        fillDetail(mDetail);
    }

    public void setLike(int pos) {
        // Positions at or beyond the current list size are ignored, so a stale position after the
        // list shrinks does nothing instead of failing.
        if (adapter == null || adapter.getData() == null || pos >= adapter.getData().size())
            return;
        NovelFrame item = adapter.getItem(pos);
        // The like flag is stored as the string "1", and notifyItemChanged redraws only this row.
        item.setIsLike("1");
        adapter.notifyItemChanged(pos);
    }

    public void clearLike(int pos) {
        if (adapter == null || adapter.getData() == null || pos >= adapter.getData().size())
            return;
        NovelFrame item = adapter.getItem(pos);
        item.setIsLike("0");
        adapter.notifyItemChanged(pos);
    }

    public void setShelf(int pos) {
        if (adapter == null || adapter.getData() == null || pos >= adapter.getData().size())
            return;
        NovelFrame item = adapter.getItem(pos);
        item.setIsRack("1");
        adapter.notifyItemChanged(pos);
    }

    public void showCollected(CollectionList detail){
        if (detail != null) {
            this.detail = detail;
            detail.setCollectCount(detail.getCollectCount());
            // The label joins a fixed prefix and the count; a count of 12 gives "已收藏·12". The grey
            // text and flat background mark the collected state.
            tvCollect.setText("已收藏·"+this.detail.getCollectCount());
            tvCollect.setBackgroundResource(R.drawable.bg_f5_15);
            tvCollect.setTextColor(ContextCompat.getColor(getContext(), R.color.text_999));
        }
    }

    public void showUncollected(CollectionList detail){
        if (detail != null) {
            this.detail = detail;
            detail.setCollectCount(detail.getCollectCount());
            // Uses the same label form as showCollected but with the uncollected prefix, white
            // text and the gradient background, so calling the two in turn toggles the button.
            tvCollect.setText("收藏书单·"+this.detail.getCollectCount());
            tvCollect.setTextColor(ContextCompat.getColor(getContext(), R.color.text_white));
            tvCollect.setBackgroundResource(R.drawable.bg_style_gradient_15);
        }
    }


    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NovelFrame item = this.adapter.getItem(position);
        // The listener gets the opposite of the current like state, so an item already liked
        // yields false. The item is left unchanged here until setLike or clearLike is called.
        if (view.getId() == R.id.tv_like) {
            if (optionListener != null) {
                optionListener.onLike(!item.isLike(), item, position);
            }
        } else if (view.getId() == R.id.tv_add) {
            // Books already on the shelf ignore the tap.
            if (optionListener != null && !item.isShelf()) {
                optionListener.onAdd(true, item, position);
            }
        } else if (view.getId() == R.id.iv_poster || view.getId() == R.id.tv_title) {
            ARouter.getInstance().build(item.isManga() ? "/read/manga/detail" : "/read/novel")
                    .withString("novel_id", String.valueOf(item.getBookId()))
                    .withString("page_from", "书单详情")
                    .withString("title_from", "书单详情")
                    .navigation();
        }
    }

    private void fillDetail(CollectionList detail) {
        List<NovelFrame> bookList = detail.getBookList();
        // A null or empty book list leaves the adapter's earlier rows in place rather than
        // clearing them.
        if (bookList != null && bookList.size() > 0) {
            adapter.setList(bookList);
        }
        tvTitle.setText(detail.getListName());
        tvDesc.setText(detail.getListNotes());

        viewHead.setHeaderInfo(detail.getImgUrl(),detail.getFrame() ,String.valueOf(detail.getCmUserId()), true);

        tvName.setText(detail.getNickName());
        // The same isCollect value drives text, colour and background together, so all three agree
        // at fill time.
        tvCollect.setText(detail.isCollect() ? "已收藏·" + detail.getCollectCount() : "收藏书单·" + detail.getCollectCount());
        tvCollect.setTextColor(ContextCompat.getColor(getContext(), detail.isCollect() ? R.color.text_999 : R.color.text_white));
        tvCollect.setBackgroundResource(detail.isCollect() ? R.drawable.bg_f5_15_day : R.drawable.bg_style_gradient_15);
        // A non-empty update time wins: with 5 books the label reads "5部·编辑于" followed by the
        // formatted update time. Otherwise the creation time is shown after "创建于".
        if (!TextUtils.isEmpty(detail.getUpdateTime())) {
            tvCount.setText(detail.getBookCount() + "部·编辑于" + DateUtils.formatTime(detail.getUpdateTime()));
        } else {
            tvCount.setText(detail.getBookCount() + "部·创建于" + DateUtils.formatTime(detail.getCreateTime()));
        }
        tvComment.setText("评论（" + detail.getReplyNum() + "）" );

    }

    /**
     * 书单回复数加++
     */
    public void incrementReplyCount() {
        if(detail != null && tvComment != null){
            // The stored detail and the label change together, so a later decrement starts from
            // the incremented number.
            detail.setReplyNum(detail.getReplyNum() + 1);
            tvComment.setText("评论（" + detail.getReplyNum() + "）" );
        }
    }

    /**
     * 书单回复数减--
     */
    public void decrementReplyCount(int nub) {
        if (detail != null && tvComment != null){
            detail.setReplyNum(detail.getReplyNum() - nub);
            // A count that reaches zero drops the bracketed number; 3 minus 3 shows just "评论". Any
            // other result keeps the "评论（n）" form.
            tvComment.setText(detail.getReplyNum() == 0? "评论" :  "评论（" + detail.getReplyNum() + "）" );
        }
    }


    @OnClick(R2.id.tv_collect)
    public void onClick(View view) {
        // The listener receives the state before the tap. The button's look changes only when
        // showCollected or showUncollected is called.
        if (view.getId() == R.id.tv_collect) {
            if(detail != null){
                //是否收藏

                if(optionListener != null){
                    optionListener.onCollect(detail.isCollect());
                }

            }

        }

    }

    public void setOnNovelOptionListener(OnDetailOptionListener onNovelOptionListener) {
        this.optionListener = onNovelOptionListener;
    }

    public interface OnDetailOptionListener {
        /** 收藏回调
         * @param isCollect  true-已收藏 false-收藏
         */
        void onCollect(boolean isCollect);
        /**
         * Within this class, onItemChildClick is the only caller, and it always passes true for
         * isAdd.
         */
        void onAdd(boolean isAdd, NovelFrame item, int position);

        void onLike(boolean isLike, NovelFrame item, int position);
    }
}
