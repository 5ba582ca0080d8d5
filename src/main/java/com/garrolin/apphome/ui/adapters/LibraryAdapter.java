/*
 * Shows a list of LibraryItem rows in one of ten layouts chosen when the adapter is built.
 * getItemType reports that layout code for every position, onCreateDefViewHolder turns the code
 * into an inflated row wrapped in its holder class, and convert fills the holder after checking
 * which holder class it got. Each holder's constructor looks up its views with ButterKnife, so a
 * layout and its holder's field list must agree. Six of the ten row types share one tag routine
 * that hides the tag, then lets later price flags overwrite earlier ones, so the last matching
 * flag decides what shows.
 */
package com.garrolin.apphome.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.adapter.BaseMultiAdapter;
import com.garrolin.libbase.utils.image.GlideApp;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libservice.server.bean.main.LibraryItem;

/**
 * 书库adapter，所有条目使用构造时传入的布局类型
 */
public class LibraryAdapter extends BaseMultiAdapter<LibraryItem, BaseViewHolder> {
    /**
     * Layout codes accepted by the constructor. Each code pairs one layout with one holder class
     * in onCreateDefViewHolder, and the tag layouts differ only in fields and backgrounds.
     */
    public static final int TYPE_TAB = 1;
    /**
     * Codes run from 1 to 10 with no gaps; a new layout needs a code here, a branch in
     * onCreateDefViewHolder, a holder class and a branch in convert.
     */
    public static final int TYPE_REC = 2;
    public static final int TYPE_NINE = 3;
    public static final int TYPE_LINEAR = 4;
    public static final int TYPE_LINE = 5;
    public static final int TYPE_DOUBLE = 6;
    public static final int TYPE_GRID = 7;
    public static final int TYPE_SIX = 8;
    public static final int TYPE_THREE = 9;
    public static final int TYPE_MANGA = 10;
    /**
     * Set only in the constructor and returned for every position, so one adapter instance never
     * mixes layouts; showing another layout takes another adapter.
     */
    private int viewType;

    /**
     * viewType should be one of the TYPE_ constants. It is not checked here, and a value with no
     * matching branch only shows up later, when onCreateDefViewHolder returns null while creating a row.
     */
    public LibraryAdapter(Context context, int viewType) {
        // The context field and getContext() used in convert are inherited rather than declared
        // here; this call hands the context to the base class.
        super(context);
        this.viewType = viewType;
    }

    /**
     * Builds a holder for the given code by inflating the matching home_item_library_ layout into
     * parent and wrapping it in that layout's holder class, whose constructor binds its views at
     * once. Branch order does not matter, because the codes are distinct and each branch returns.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Example: for TYPE_SIX (8) the first seven tests fail, and home_item_library_six is
        // wrapped in a SixViewHolder.
        if (viewType == TYPE_TAB)
            return new TabViewHolder(inflateView(R.layout.home_item_library_tab, parent));
        else if (viewType == TYPE_REC)
            return new RecViewHolder(inflateView(R.layout.home_item_library_rec, parent));
        else if (viewType == TYPE_NINE)
            return new NineViewHolder(inflateView(R.layout.home_item_library_nine, parent));
        else if (viewType == TYPE_LINEAR)
            return new LinearViewHolder(inflateView(R.layout.home_item_library_linear, parent));
        else if (viewType == TYPE_LINE)
            return new LineViewHolder(inflateView(R.layout.home_item_library_line, parent));
        else if (viewType == TYPE_DOUBLE)
            return new DoubleViewHolder(inflateView(R.layout.home_item_library_double, parent));
        else if (viewType == TYPE_GRID)
            return new GridViewHolder(inflateView(R.layout.home_item_library_grid, parent));
        else if (viewType == TYPE_SIX)
            return new SixViewHolder(inflateView(R.layout.home_item_library_six, parent));
        else if (viewType == TYPE_THREE)
            return new ThreeViewHolder(inflateView(R.layout.home_item_library_three, parent));
        else if (viewType == TYPE_MANGA)
            return new MangaViewHolder(inflateView(R.layout.home_item_library_manga, parent));
        return null;
    }

    @Override
    protected int getItemType(int position) {
        // Example: an adapter built with TYPE_GRID answers 7 for position 0 and for position 50
        // alike.
        return viewType;
    }

    /**
     * Fills one row from item by testing the holder's runtime class. No holder class here extends
     * another, so at most one branch runs, and a holder of any other class is left untouched.
     */
    @Override
    protected void convert(BaseViewHolder helper, LibraryItem item) {
        // Tab rows show the item name and an image loaded with plain GlideApp, not MyGlideApp's
        // poster or corner helpers.
        if (helper instanceof TabViewHolder) {
            TabViewHolder holder = (TabViewHolder) helper;
            holder.tvTab.setText(item.getContentName());
            GlideApp.with(context).load(item.getImgUrl()).into(holder.ivTab);
            holder.tvTab.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
        } else if (helper instanceof RecViewHolder) {
            // Rec rows show the name and author, a poster loaded through loadPoster with 6 as its
            // second argument, and a tag that uses the _mid drawables.
            RecViewHolder holder = (RecViewHolder) helper;
            holder.tvBook.setText(item.getContentName());
            holder.tvDesc.setText(item.getAuthorName());
            MyGlideApp.with(context).loadPoster(item.getImgUrl(), 6).into(holder.ivPoster);
            // Hiding the tag first matters for recycled holders: if none of the five flags below
            // is true, a tag left from the previous item would otherwise stay visible.
            holder.tvTag.setVisibility(View.GONE);
            // The five checks are separate ifs, not else-if, so each true flag overwrites the one
            // before it; the last match wins, which ranks free, limit free, member, full discount,
            // limit discount from highest to lowest.
            if (item.isLimitDiscount()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.background_limit_discount_mid);
                // Example: a getDiscountInt() of 7 gives the text "7 折", with a space, while the
                // full-discount text below has none.
                holder.tvTag.setText(item.getDiscountInt() + " 折");
            }
            if (item.isFullDiscount()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                // Example: if getFullDiscountString() returns "5", the tag reads "全本5折"; here the
                // background is set after the text, unlike the other checks, which gives the same
                // result.
                holder.tvTag.setText("全本" + item.getFullDiscountString() + "折");
                holder.tvTag.setBackgroundResource(R.drawable.background_full_discount_mid);
            }
            if (item.isMember()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_tag_member_mid);
                holder.tvTag.setText("畅读");
            }
            // An item flagged both member and limit free shows 限免, because this check runs after
            // the member one.
            if (item.isLimitFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free_mid);
                holder.tvTag.setText("限免");
            }
            // Free reuses the limit-free background and, being last, overrides every other tag; a
            // limit-discount item that is also free shows 免费.
            if (item.isFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free_mid);
                holder.tvTag.setText("免费");
            }
            holder.tvBook.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            holder.tvDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.text_888));
            // Tag text is set to white on every bind, whether or not the tag is visible.
            holder.tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.text_white));
        } else if (helper instanceof NineViewHolder) {
            // Nine rows fill the same fields as Rec rows but pass 8 to loadPoster and use the
            // background_ drawables without the _mid suffix, where Rec uses _mid variants, some
            // with a bg_ prefix.
            NineViewHolder holder = (NineViewHolder) helper;
            holder.tvBook.setText(item.getContentName());
            holder.tvDesc.setText(item.getAuthorName());
            MyGlideApp.with(context).loadPoster(item.getImgUrl(), 8).into(holder.ivPoster);
            // Reset so a recycled row with no true flag hides the tag; the same override order as
            // in the Rec branch follows.
            holder.tvTag.setVisibility(View.GONE);
            if (item.isLimitDiscount()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.background_limit_discount);
                holder.tvTag.setText(item.getDiscountInt() + " 折");
            }
            if (item.isFullDiscount()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText("全本" + item.getFullDiscountString() + "折");
                holder.tvTag.setBackgroundResource(R.drawable.background_full_discount);
            }
            if (item.isMember()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.background_tag_member);
                holder.tvTag.setText("畅读");
            }
            if (item.isLimitFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.background_limit_free);
                holder.tvTag.setText("限免");
            }
            if (item.isFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.background_limit_free);
                holder.tvTag.setText("免费");
            }
            holder.tvBook.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            holder.tvDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.text_888));
            holder.tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.text_white));
        } else if (helper instanceof LinearViewHolder) {
            // Linear rows put the item's notes in tvDesc and the author in the extra tvInfo view,
            // which no other holder has; the tag uses the same drawables as Nine rows, and the
            // poster also gets 8.
            LinearViewHolder holder = (LinearViewHolder) helper;
            holder.tvBook.setText(item.getContentName());
            holder.tvDesc.setText(item.getNotes());
            holder.tvInfo.setText(item.getAuthorName());
            MyGlideApp.with(context).loadPoster(item.getImgUrl(), 8).into(holder.ivPoster);
            // Same tag routine as above: hide first, then the last true flag among the five
            // decides text and background.
            holder.tvTag.setVisibility(View.GONE);
            if (item.isLimitDiscount()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.background_limit_discount);
                holder.tvTag.setText(item.getDiscountInt() + " 折");
            }
            if (item.isFullDiscount()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText("全本" + item.getFullDiscountString() + "折");
                holder.tvTag.setBackgroundResource(R.drawable.background_full_discount);
            }
            if (item.isMember()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.background_tag_member);
                holder.tvTag.setText("畅读");
            }
            if (item.isLimitFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.background_limit_free);
                holder.tvTag.setText("限免");
            }
            if (item.isFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.background_limit_free);
                holder.tvTag.setText("免费");
            }
            holder.tvBook.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            holder.tvDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.text_888));
            // tvInfo gets its own text_999 color, separate from the text_888 used for tvDesc.
            holder.tvInfo.setTextColor(ContextCompat.getColor(getContext(), R.color.text_999));
            holder.tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.text_white));
        } else if (helper instanceof LineViewHolder) {
            // Line rows match Rec rows field for field, including the poster argument 6 and the
            // _mid tag drawables.
            LineViewHolder holder = (LineViewHolder) helper;
            holder.tvBook.setText(item.getContentName());
            holder.tvDesc.setText(item.getAuthorName());
            MyGlideApp.with(context).loadPoster(item.getImgUrl(), 6).into(holder.ivPoster);
            // Hidden first, so the tag only shows when at least one flag below is true.
            holder.tvTag.setVisibility(View.GONE);
            if (item.isLimitDiscount()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.background_limit_discount_mid);
                holder.tvTag.setText(item.getDiscountInt() + " 折");
            }
            if (item.isFullDiscount()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText("全本" + item.getFullDiscountString() + "折");
                holder.tvTag.setBackgroundResource(R.drawable.background_full_discount_mid);
            }
            if (item.isMember()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_tag_member_mid);
                holder.tvTag.setText("畅读");
            }
            if (item.isLimitFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free_mid);
                holder.tvTag.setText("限免");
            }
            if (item.isFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free_mid);
                holder.tvTag.setText("免费");
            }
            holder.tvBook.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            holder.tvDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.text_888));
            holder.tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.text_white));
        } else if (helper instanceof DoubleViewHolder) {
            // Double, Grid and Three rows show only an image loaded with loadCorner; Double and
            // Grid pass 8, Three passes 6, and no item text is bound for them.
            DoubleViewHolder holder = (DoubleViewHolder) helper;
            MyGlideApp.with(context).loadCorner(item.getImgUrl(), 8).into(holder.ivPoster);
        } else if (helper instanceof GridViewHolder) {
            GridViewHolder holder = (GridViewHolder) helper;
            MyGlideApp.with(context).loadCorner(item.getImgUrl(), 8).into(holder.ivPoster);
        } else if (helper instanceof SixViewHolder) {
            // Six rows load the poster before setting the text, but otherwise fill the same views
            // with the same values and drawables as Line rows.
            SixViewHolder holder = (SixViewHolder) helper;
            MyGlideApp.with(context).loadPoster(item.getImgUrl(), 6).into(holder.ivPoster);
            holder.tvBook.setText(item.getContentName());
            holder.tvDesc.setText(item.getAuthorName());
            // Cleared before the checks, so a recycled row shows no stale tag when the item has no
            // flag set.
            holder.tvTag.setVisibility(View.GONE);
            if (item.isLimitDiscount()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.background_limit_discount_mid);
                holder.tvTag.setText(item.getDiscountInt() + " 折");
            }
            if (item.isFullDiscount()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText("全本" + item.getFullDiscountString() + "折");
                holder.tvTag.setBackgroundResource(R.drawable.background_full_discount_mid);
            }
            if (item.isMember()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_tag_member_mid);
                holder.tvTag.setText("畅读");
            }
            if (item.isLimitFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free_mid);
                holder.tvTag.setText("限免");
            }
            if (item.isFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free_mid);
                holder.tvTag.setText("免费");
            }
            holder.tvBook.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            holder.tvDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.text_888));
            holder.tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.text_white));
        } else if (helper instanceof ThreeViewHolder) {
            ThreeViewHolder holder = (ThreeViewHolder) helper;
            MyGlideApp.with(context).loadCorner(item.getImgUrl(), 6).into(holder.ivPoster);
        } else if (helper instanceof MangaViewHolder) {
            // Manga rows use loadCorner with 8 rather than loadPoster, show the name in tvTitle
            // and the notes in tvDesc, and set the text colors before the tag routine.
            MangaViewHolder holder = (MangaViewHolder) helper;
            MyGlideApp.with(context).loadCorner(item.getImgUrl(), 8).into(holder.ivPoster);
            holder.tvTitle.setText(item.getContentName());
            holder.tvDesc.setText(item.getNotes());
            holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            holder.tvDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.text_888));
            // Unlike the other tag branches, this one never sets the tag text color, so the tag
            // keeps the color its layout gives it.
            holder.tvTag.setVisibility(View.GONE);
            if (item.isLimitDiscount()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.background_limit_discount_mid);
                holder.tvTag.setText(item.getDiscountInt() + " 折");
            }
            if (item.isFullDiscount()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText("全本" + item.getFullDiscountString() + "折");
                holder.tvTag.setBackgroundResource(R.drawable.background_full_discount_mid);
            }
            if (item.isMember()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_tag_member_mid);
                holder.tvTag.setText("畅读");
            }
            if (item.isLimitFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free_mid);
                holder.tvTag.setText("限免");
            }
            // Last check, so a free item shows 免费 over any other tag, as in the other branches.
            if (item.isFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free_mid);
                holder.tvTag.setText("免费");
            }
        }
    }

    /**
     * Holds the icon and label views for the tab layout. The annotations use R2 ids because
     * annotation values must be constant expressions; the binding class looks the views up with
     * the matching R ids.
     */
    public static class TabViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_tab)
        ImageView ivTab;
        @BindView(R2.id.tv_tab)
        TextView tvTab;

        public TabViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields at once through the matching _ViewBinding class; a layout
            // missing either id makes this constructor throw IllegalStateException. The returned
            // Unbinder is not kept, so the views stay referenced for the holder's life.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the Rec row views; convert reads all four fields, so the rec layout must provide each
     * id.
     */
    public static class RecViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_tag)
        TextView tvTag;

        public RecViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Same four fields as RecViewHolder; as a separate class it lets convert pick the Nine
     * drawables and poster argument by instanceof.
     */
    public static class NineViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_tag)
        TextView tvTag;

        public NineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adds tvInfo to the four fields the other book rows have; convert puts the author there.
     */
    public static class LinearViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_info)
        TextView tvInfo;
        @BindView(R2.id.tv_tag)
        TextView tvTag;

        public LinearViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Same fields as RecViewHolder, kept as its own type so convert can tell Line rows apart.
     */
    public static class LineViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_tag)
        TextView tvTag;

        public LineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Image-only holder; its layout needs just iv_poster.
     */
    public static class DoubleViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;

        public DoubleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Like DoubleViewHolder, only iv_poster is bound, and convert treats both the same way.
     */
    public static class GridViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;

        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Four-field holder for the six layout; convert fills it like LineViewHolder.
     */
    public static class SixViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_tag)
        TextView tvTag;

        public SixViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Image-only holder; convert passes 6 instead of 8 to loadCorner for it.
     */
    public static class ThreeViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;

        public ThreeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Uses tvTitle in place of tvBook; the field order differs from the binding class, which does
     * not matter because each field is looked up by id.
     */
    public static class MangaViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_tag)
        TextView tvTag;
        @BindView(R2.id.tv_title)
        TextView tvTitle;

        public MangaViewHolder(View itemView) {
            super(itemView);
            // Binding here means the manga layout must contain iv_poster, tv_desc, tv_tag and
            // tv_title, or construction throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
