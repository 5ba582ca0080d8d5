/*
 * Builds an author's-note block from a list of AuthorWord pieces. The pieces are joined into one
 * text, and clickable pieces get a link color plus a span that jumps through RouteJumpHelper. An
 * optional header shows the author's avatar and name from the AuthorInfo stored in Hawk under the
 * book id; tapping the name opens the author's page. Colors and the background come from the
 * reading style current when initView runs.
 */
package com.garrolin.appread.components;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.orhanobut.hawk.Hawk;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libservice.components.text.ClickSpanMovementMethod;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.helpers.manager.RouteJumpHelper;
import com.garrolin.libservice.server.bean.reading.AuthorInfo;
import com.garrolin.libservice.server.bean.reading.AuthorWord;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 作者的话view
 */
public class WordView extends BaseWidget {
    @BindView(R2.id.tv_author_title)
    TextView tvAuthorTitle;
    @BindView(R2.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R2.id.tv_comment)
    TextView tvComment;
    @BindView(R2.id.iv_head)
    HeaderView ivHead;
    @BindView(R2.id.tv_author)
    TextView tvAuthor;
    @BindView(R2.id.ll_top)
    LinearLayout llTop;
    @BindView(R2.id.ll_item)
    LinearLayout llItem;
    @BindView(R2.id.tv_word)
    TextView tvWord;
    private boolean hasTop;
    /**
     * This class's own list; it is never null and may be empty.
     */
    private List<AuthorWord> authorWords;
    /**
     * Top margin in pixels applied to llItem.
     */
    private int topMargin;
    private String bookId;
    /**
     * Used as a label in link jumps; it is replaced by the author name when the header finds an
     * AuthorInfo.
     */
    private String bookName;

    public WordView(@NonNull Context context, List<AuthorWord> authorWords, boolean hasTop, String bookId, int topMargin, String bookName) {
        super(context, null, 0);
        this.hasTop = hasTop;
        // Copies the caller's list, so later changes to it do not shift span offsets; null or
        // empty input leaves the copy empty.
        this.authorWords = new ArrayList<>();
        this.bookId = bookId;
        this.bookName = bookName;
        if (authorWords != null && !authorWords.isEmpty())
            this.authorWords.addAll(authorWords);
        this.topMargin = topMargin;
    }

    /**
     * Does nothing when no AuthorInfo is stored under bookId.
     */
    private void openAuthorPage(View view) {
        AuthorInfo authorInfo = Hawk.get(bookId);
        if (authorInfo != null) {
            ARouter.getInstance().build("/community/user/page")
                    .withString("user_id", String.valueOf(authorInfo.getAuthorId()))
                    .withBoolean("isAuthor", true)
                    .navigation();
        }
    }

    @Override
    protected void initView() {
        // The cast requires llItem's parent to supply MarginLayoutParams.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) llItem.getLayoutParams();
        // Sets 18dp on both sides, the caller's pixel value on top, and no bottom margin.
        params.setMargins(SizeUtils.dp2px(18), topMargin, SizeUtils.dp2px(18), 0);
        llItem.setLayoutParams(params);
        if (hasTop) {
            llTop.setVisibility(VISIBLE);
            AuthorInfo authorInfo = Hawk.get(bookId);
            if (authorInfo != null) {
                // From here on, link clicks pass the author name as the jump's last argument.
                bookName = authorInfo.getName();
                ivHead.setHeaderInfoWithAuthor(authorInfo.getUrl(), null, String.valueOf(authorInfo.getAuthorId()), true, true);
                tvAuthor.setText(authorInfo.getName());
            }
        } else {
            llTop.setVisibility(GONE);
        }
        // With no words, tvWord keeps its layout text and gets no movement method.
        if (authorWords.size() > 0) {
            // joinContent and the loop below both use getFormatContent, so each piece's offsets
            // match its place in the joined text.
            SpannableString spannableString = new SpannableString(joinContent(authorWords));
            int bStart = 0;
            int bEnd = 0;
            for (int i = 0; i < authorWords.size(); i++) {
                AuthorWord authorWord = authorWords.get(i);
                // Pieces "ab" and "cde" give the ranges [0,2) and [2,5); a non-clickable piece
                // still advances bStart.
                bEnd = bStart + authorWord.getFormatContent().length();
                if (authorWord.isClick()) {
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getReadBgStyle().getColorLink())), bStart,
                            bEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    // The span captures authorWord and reads bookName at click time, not when the
                    // span is built.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            RouteJumpHelper.getInstance().jump(authorWord.getConnType(), authorWord.getJumpParam(), authorWord.getConnUrl(), "作者的话", TextUtils.isEmpty(bookName) ? "作者的话" : bookName);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    }, bStart, bEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                bStart = bEnd;
            }
            // A transparent highlight hides the press highlight on tapped spans.
            tvWord.setHighlightColor(ContextCompat.getColor(getContext(), R.color.colors_trans));
            // The movement method routes taps to the ClickableSpans.
            tvWord.setMovementMethod(ClickSpanMovementMethod.getInstance());
            tvWord.setText(spannableString);
            // setMovementMethod makes a TextView focusable and clickable, so these calls must come
            // after it to undo that.
            tvWord.setFocusable(false);
            tvWord.setClickable(false);
            tvWord.setLongClickable(false);
        }
        // The style colors are read once here; this class does not refresh them.
        llItem.setBackgroundResource(ReadSettings.getInstance().getReadBgStyle().getAuthorBg());
        tvAuthor.setTextColor(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getReadBgStyle().getAuthorName()));
        tvAuthorTitle.setTextColor(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getReadBgStyle().getFontColor()));
        tvWord.setTextColor(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getReadBgStyle().getFontColor()));
        tvComment.setTextColor(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getReadBgStyle().getFontColor()));
        ivArrow.setColorFilter(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getReadBgStyle().getFontColor()));
        // Set even when the header is hidden.
        tvAuthor.setOnClickListener(this::openAuthorPage);
    }

    /**
     * Concatenates each item's formatted content with no separator; null or empty input gives an
     * empty string.
     */
    public String joinContent(List<AuthorWord> items) {
        StringBuilder result = new StringBuilder();
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                AuthorWord item = items.get(i);
                result.append(item.getFormatContent());
            }
            return result.toString();
        }
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_view_word;
    }
}
