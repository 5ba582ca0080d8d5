/*
 * Renders the scroll-mode reading list, where each item is a TxtPage, and trims loaded chapters as
 * the reader moves. convertItem sizes each item and draws its marks through PageDrawManager. It
 * shows the page content as a ScrollImageView and styles the author's-note block with clickable
 * links. On the last page of a locked chapter it also appends a subscribe panel. The book state
 * that decides that panel lives in fields filled by the setters, and only setUserAccount and
 * setNovelDetail rebind visible items at once. batchListener is read at click time, while
 * dotClickListener is handed to PageDrawManager when an item is bound.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.hawk.Hawk;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.components.AllSubscribeView;
import com.garrolin.appread.components.NovelFrameView;
import com.garrolin.appread.components.ScrollImageView;
import com.garrolin.appread.components.ScrollSubscribeView;
import com.garrolin.appread.managers.PageDrawManager;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.NovelDetail;
import com.garrolin.appread.server.bean.reading.SegmentMode;
import com.garrolin.appread.server.bean.reading.SegmentNum;
import com.garrolin.appread.server.bean.reading.TxtPage;
import com.garrolin.libbase.base.adapter.BasePayloadAdapter;
import com.garrolin.libservice.components.text.ClickSpanMovementMethod;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.helpers.manager.RouteJumpHelper;
import com.garrolin.libservice.server.bean.common.AdConfig;
import com.garrolin.libservice.server.bean.common.result.AdShowResult;
import com.garrolin.libservice.server.bean.mine.UserAccount;
import com.garrolin.libservice.server.bean.reading.AuthorInfo;
import com.garrolin.libservice.server.bean.reading.AuthorWord;
import com.garrolin.libservice.server.bean.reading.Chapter;

import java.util.List;
import java.util.ListIterator;

public class ReadAdapter extends BasePayloadAdapter<TxtPage, ReadAdapter.ViewHolder> {

    /**
     * Source of the member flag, and passed to NovelFrameView for items of type 1.
     */
    private NovelDetail novelDetail;
    private String bookId;
    /**
     * When true, locked last pages get an AllSubscribeView instead of a ScrollSubscribeView. The
     * constructor sets it, and setNovelDetail recomputes it.
     */
    private boolean subscribeAll;
    private String bookName;
    private UserAccount userAccount;
    private boolean autoSubscribe;
    private OnBatchListener batchListener;
    private OnDotClickListener dotClickListener;
    private AdShowResult subAdResult;
    private AdConfig subAd;
    private boolean member;
    /**
     * Book-level price string, handed only to AllSubscribeView. The per-chapter panel uses the int
     * sum of segment totals instead, which is why convertItem's local price shadows this field.
     */
    private String price;
    /**
     * Boxed and null until setNovelDetail runs; passed to both kinds of subscribe panel.
     */
    private Double discount;

    /**
     * member stays false when novelDetail is null. price and discount are filled only by
     * setNovelDetail.
     */
    public ReadAdapter(@NonNull Context context, String bookId, NovelDetail novelDetail, boolean subscribeAll) {
        super(context, R.layout.read_reading_scroll);
        this.bookId = bookId;
        this.novelDetail = novelDetail;
        this.subscribeAll = subscribeAll;
        if (novelDetail != null) {
            this.member = novelDetail.isMember();
        }
    }

    @Override
    protected void convertItem(ViewHolder holder, TxtPage item, List<?> payloads) {
        // The right divider shows only in RIGHT segment mode and only for items whose type isn't
        // 1. It is decided on every bind, payload binds included.
        if (ReadSettings.getInstance().getSegmentMode() == SegmentMode.RIGHT && item.getType() != 1) {
            holder.viewLineRight.setVisibility(View.VISIBLE);
        } else {
            holder.viewLineRight.setVisibility(View.GONE);
        }
        // A null payload list means a full bind that rebuilds the whole item. A non-null list
        // takes the lighter branch, which redoes only the subscribe panel and the marks.
        if (payloads == null) {
            // The height comes from the page's lines, title lines, marks, lock state, type and
            // member flag. It is written into rlContent's layout params so the item takes exactly
            // that height.
            int height = PageDrawManager.getInstance()
                    .calculateHeight(item.getLines(), item.getPosition(), item.getTitleLines(), item.getDraws(), item.getPreDraws(), item.isLast(), item.getPosition() == 0, holder.viewLineRight, item.isLock(), item.getType() == 1, member);
            ViewGroup.LayoutParams layoutParams = holder.rlContent.getLayoutParams();
            layoutParams.height = height;
            holder.rlContent.setLayoutParams(layoutParams);
            PageDrawManager.getInstance().drawMarks(item.getChapter_id(), item.getLines(), item.getPosition(), item.getTitleLines(), item.getType() == 1, item.getDraws(), item.getPreDraws(), holder.llDotRight, holder.llDraws, item.getSegments(), mContext, dotClickListener);
            ScrollImageView scrollImageView = new ScrollImageView(getContext(), item);
            // Containers are emptied before adding, so a recycled holder never stacks the previous
            // page's views under the new ones.
            holder.rlBitmap.removeAllViews();
            holder.rlBitmap.addView(scrollImageView);
            holder.llFrame.removeAllViews();
            if (item.getType() == 1) {
                NovelFrameView novelFrameView = new NovelFrameView(getContext(), novelDetail);
                holder.llFrame.addView(novelFrameView);
            }
            if (item.isLast()) {
                holder.llTools.setVisibility(View.GONE);
            } else {
                holder.llTools.setVisibility(View.GONE);
            }
            if (item.getAuthorWords() != null && !item.getAuthorWords().isEmpty()) {
                holder.llAuthor.setVisibility(View.VISIBLE);
                // Author info is read from Hawk storage under the book id. When nothing is stored,
                // this bind sets neither the header nor the author name.
                AuthorInfo authorInfo = Hawk.get(bookId);
                if (authorInfo != null) {
                    holder.ivHeader.setHeaderInfoWithAuthor(authorInfo.getUrl(), null, String.valueOf(authorInfo.getAuthorId()), true, true);
                    holder.tvAuthor.setText(authorInfo.getName());
                }
                SpannableString span = item.getFormatWord();
                // start tracks the character offset into the formatted text as the words are
                // walked in order. Plain words only advance it, while clickable words get a link
                // color and a click span over their range.
                int start = 0, end = 0;
                int curParagraphIndex = item.getAuthorWords().get(0).getParagraphIndex();
                for (int j = 0; j < item.getAuthorWords().size(); j++) {
                    AuthorWord authorWord = item.getAuthorWords().get(j);
                    int index = authorWord.getParagraphIndex();
                    // a new paragraph skips one character in the formatted text
                    if (curParagraphIndex != index) {
                        curParagraphIndex = index;
                        start++;
                    }
                    if (authorWord.isClick()) {
                        // Example: a plain word "abc" moves start from 0 to 3. A following book
                        // link with 4 characters then spans 3 to 9 (3+4+2), and start becomes 9.
                        // User links add one extra character and other links add none.
                        end = start;
                        if (authorWord.isBook()) {
                            start = end;
                            end += authorWord.getContent().length() + 2;
                        } else if (authorWord.isUser()) {
                            start = end;
                            end += authorWord.getContent().length() + 1;
                        } else {
                            start = end;
                            end += authorWord.getContent().length();
                        }
                        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getReadBgStyle().getColorLink())), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        span.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // The tap is routed through RouteJumpHelper with "作者的话" as the
                                // source. That same text is used as the title when bookName is
                                // empty.
                                RouteJumpHelper.getInstance().jump(authorWord.getConnType(), authorWord.getJumpParam(), authorWord.getConnUrl(), "作者的话", TextUtils.isEmpty(bookName) ? "作者的话" : bookName);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // Drops the default underline, so the link is marked by color
                                // alone.
                                ds.setUnderlineText(false);
                            }
                        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        start = end;
                    } else {
                        start += authorWord.getContent().length();
                    }
                }
                // A transparent highlight hides the press color. ClickSpanMovementMethod lets the
                // ClickableSpans receive taps.
                holder.tvWord.setHighlightColor(ContextCompat.getColor(getContext(), R.color.colors_trans));
                holder.tvWord.setMovementMethod(ClickSpanMovementMethod.getInstance());
                holder.tvWord.setText(span);
                holder.tvWord.setFocusable(false);
                holder.tvWord.setClickable(false);
                holder.tvWord.setLongClickable(false);
            } else {
                holder.llAuthor.setVisibility(View.GONE);
            }
            // Colors are taken from the current read background style on each full bind, so a
            // style change shows only after items are rebound.
            holder.viewLineRight.setBackgroundColor(ContextCompat.getColor(mContext, ReadSettings.getInstance().getReadBgStyle().getSegmentLine()));
            holder.llAuthor.setBackgroundResource(ReadSettings.getInstance().getReadBgStyle().getAuthorBg());
            holder.tvAuthor.setTextColor(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getReadBgStyle().getAuthorName()));
            holder.tvAuthorTitle.setTextColor(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getReadBgStyle().getFontColor()));
            holder.tvWord.setTextColor(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getReadBgStyle().getFontColor()));
            holder.tvComment.setTextColor(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getReadBgStyle().getFontColor()));
            holder.ivArrow.setColorFilter(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getReadBgStyle().getFontColor()));
            holder.llSubscribe.removeAllViews();
            // Sums the total of each segment on this page, and stays 0 when segments are null or
            // empty. Example: totals 3 and 5 give 8.
            int price = 0;
            if (item.getSegments() != null && !item.getSegments().isEmpty()) {
                for (int j = 0; j < item.getSegments().size(); j++) {
                    SegmentNum segmentNum = item.getSegments().get(j);
                    price += segmentNum.getTotal();
                }
            }
            holder.llSubscribe.removeAllViews();
            // The subscribe panel appears only on a page that is both the last one and locked.
            if (item.isLast() && item.isLock()) {
                addSubscribeView(holder.llSubscribe, item, price);
            }
        } else {
            // Repeats the full bind's price sum, so a partial refresh still rebuilds the panel
            // with current values.
            int price = 0;
            if (item.getSegments() != null && !item.getSegments().isEmpty()) {
                for (int j = 0; j < item.getSegments().size(); j++) {
                    SegmentNum segmentNum = item.getSegments().get(j);
                    price += segmentNum.getTotal();
                }
            }
            holder.llSubscribe.removeAllViews();
            if (item.isLast() && item.isLock()) {
                addSubscribeView(holder.llSubscribe, item, price);
            }
            // Unlike drawMarks, refreshMarks is given only llDotRight and not llDraws.
            PageDrawManager.getInstance().refreshMarks(item.getChapter_id(), item.getLines(), item.getDraws(), item.getPreDraws(), item.getPosition(), item.getTitleLines(), holder.llDotRight, item.getSegments(),  mContext, dotClickListener);
        }
    }

    /**
     * Builds one of two panels depending on subscribeAll. A whole-book panel gets the book-level
     * price string and reports back through dispatchSubAll. A per-chapter panel gets the page's
     * chapter, the auto-subscribe flag, the summed int price and the ad data. Its callbacks read
     * batchListener when clicked, so a listener set later still receives them, and a null listener
     * drops the event.
     */
    private void addSubscribeView(LinearLayout container, TxtPage item, int price) {
        if (subscribeAll) {
            container.addView(new AllSubscribeView(getContext(), member, userAccount, this.price, discount, item.getChapter(), chapter -> dispatchSubAll(chapter)));
        } else {
            ScrollSubscribeView scrollSubscribeView = new ScrollSubscribeView(getContext(), item.getChapter(), userAccount, autoSubscribe, member, price, discount, subAdResult, subAd, new ScrollSubscribeView.OnBatchClickListener() {
                @Override
                public void onSingle(Chapter chapter, boolean auto) {
                    if (batchListener != null)
                        batchListener.onSingle(chapter, auto);
                }

                @Override
                public void onReward() {

                }

                @Override
                public void onBatch(Chapter chapter) {
                    if (batchListener != null)
                        batchListener.onBatch(chapter);
                }
            });
            container.addView(scrollSubscribeView);
        }
    }

    /**
     * Forwards a whole-book purchase; it is ignored while no listener is set.
     */
    private void dispatchSubAll(Chapter chapter) {
        if (batchListener != null)
            batchListener.onSubAll(chapter);
    }

    /**
     * Rebinds every item, because the subscribe panels are built from the account.
     */
    public void setUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
        notifyDataSetChanged();
    }

    /**
     * novelDetail must be non-null, since it is dereferenced right away. subscribeAll becomes true
     * only when the fee style equals "2". The member value set here overwrites anything set
     * earlier through setMember.
     */
    public void setNovelDetail(NovelDetail novelDetail) {
        this.novelDetail = novelDetail;
        this.subscribeAll = TextUtils.equals(novelDetail.getFeeStyle(), "2");
        this.price = novelDetail.getPrice();
        this.discount = novelDetail.getDiscount();
        this.member = novelDetail.isMember();
        notifyDataSetChanged();
    }

    // Once more than four chapters are loaded, drops all pages of the first (head) or last chapter.
    public void trimChapters(boolean head) {
        // Chapters are counted as runs of equal adjacent chapter_id, with comparison starting from
        // 0. Example: ids 5,5,6,7,8,9 form five runs, which is more than four. With head true,
        // both pages of chapter 5 are removed and range (0, 2) is notified.
        List<TxtPage> list = getData();
        int chapters = 0;
        if (list.size() > 0) {
            int curChapter = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getChapter_id() != curChapter) {
                    chapters++;
                    curChapter = list.get(i).getChapter_id();
                }
            }
        }
        if (chapters > 4 && list.size() > 0) {
            if (head) {
                int curChapter = list.get(0).getChapter_id();
                // Removes from the adapter's own list through the iterator. Every page with that
                // id is dropped, but the notified range starts at 0, so those pages are expected
                // to form the front run.
                ListIterator<TxtPage> iterator = list.listIterator();
                int index = 0;
                while (iterator.hasNext()) {
                    TxtPage item = iterator.next();
                    if (item.getChapter_id() == curChapter) {
                        iterator.remove();
                        index++;
                    }
                }
                if (index > 0) {
                    notifyItemRangeRemoved(0, index);
                }
            } else {
                int curChapter = list.get(list.size() - 1).getChapter_id();
                int index = list.size();
                // The iterator starts past the last element and walks backward. Example: with 10
                // items whose last 3 belong to the final chapter, range (7, 3) is notified.
                ListIterator<TxtPage> iterator = list.listIterator(index);
                int size = 0;
                while (iterator.hasPrevious()) {
                    TxtPage item = iterator.previous();
                    if (item.getChapter_id() == curChapter) {
                        iterator.remove();
                        size++;
                    }
                }
                if (size > 0) {
                    notifyItemRangeRemoved(index - size, size);
                }
            }
        }
    }

    /**
     * This setter and the bookName, member and ad setters don't notify. Their values take effect
     * the next time an item is bound.
     */
    public void setAutoSubscribe(boolean autoSubscribe) {
        this.autoSubscribe = autoSubscribe;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    /**
     * Overwritten whenever setNovelDetail runs.
     */
    public void setMember(boolean member) {
        this.member = member;
    }

    public void setOnBatchListener(OnBatchListener onBatchListener) {
        this.batchListener = onBatchListener;
    }

    /**
     * onSingle and onBatch come from ScrollSubscribeView, and onSubAll comes from AllSubscribeView
     * through dispatchSubAll.
     */
    public interface OnBatchListener {
        void onSingle(Chapter chapter, boolean autoSub);

        void onBatch(Chapter chapter);

        void onSubAll(Chapter chapter);
    }

    /**
     * Handed to PageDrawManager at bind time, so marks drawn before a change were given the
     * previous value.
     */
    public void setOnDotClickListener(OnDotClickListener dotClickListener) {
        this.dotClickListener = dotClickListener;
    }

    public interface OnDotClickListener {
        void onDotClick(int score, int read, int sixEight, String text, int chapterId);
    }

    public void setSubAd(AdConfig subAd) {
        this.subAd = subAd;
    }

    public void setSubAdResult(AdShowResult result) {
        this.subAdResult = result;
    }

    /**
     * Fields are filled in the constructor by ButterKnife.bind using R2 ids, and are null only
     * after they are unbound.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R2.id.rl_bitmap)
        RelativeLayout rlBitmap;
        @BindView(R2.id.ll_tools)
        LinearLayout llTools;
        @BindView(R2.id.ll_draws)
        RelativeLayout llDraws;
        @BindView(R2.id.view_line_right)
        View viewLineRight;
        @BindView(R2.id.ll_dot_right)
        LinearLayout llDotRight;
        @BindView(R2.id.iv_reward)
        ImageView ivReward;
        @BindView(R2.id.tv_reward_num)
        TextView tvRewardNum;
        @BindView(R2.id.tv_reward)
        TextView tvReward;
        @BindView(R2.id.iv_knife)
        ImageView ivKnife;
        @BindView(R2.id.tv_knife_num)
        TextView tvKnifeNum;
        @BindView(R2.id.tv_knife)
        TextView tvKnife;
        @BindView(R2.id.iv_month)
        ImageView ivMonth;
        @BindView(R2.id.tv_month_num)
        TextView tvMonthNum;
        @BindView(R2.id.tv_month)
        TextView tvMonth;
        @BindView(R2.id.iv_recommend)
        ImageView ivRecommend;
        @BindView(R2.id.tv_recommend_num)
        TextView tvRecommendNum;
        @BindView(R2.id.tv_recommend)
        TextView tvRecommend;
        @BindView(R2.id.ll_author)
        LinearLayout llAuthor;
        @BindView(R2.id.tv_author)
        TextView tvAuthor;
        @BindView(R2.id.tv_author_title)
        TextView tvAuthorTitle;
        @BindView(R2.id.tv_comment)
        TextView tvComment;
        @BindView(R2.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R2.id.iv_head)
        HeaderView ivHeader;
        @BindView(R2.id.tv_word)
        TextView tvWord;
        @BindView(R2.id.ll_subscribe)
        LinearLayout llSubscribe;
        @BindView(R2.id.ll_frame)
        LinearLayout llFrame;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
