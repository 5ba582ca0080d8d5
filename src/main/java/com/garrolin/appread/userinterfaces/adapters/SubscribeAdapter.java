/*
 * Renders a fixed menu of chapter-purchase options, where the meaning of each row comes from its
 * layout position (0 to 5) rather than from the item itself. The constructor picks a page style
 * and precomputes one discount label shared by rows 0 to 3. convertItem then fills the title,
 * price, discount label and colours for each position. setSelectedPosition stores the chosen row
 * and rebinds every row, so both the highlight colours and the selected flags follow it. A row's
 * price is shown only when its batch holds exactly the expected chapter count, or any chapters at
 * all for open-ended rows.
 */
package com.garrolin.appread.userinterfaces.adapters;

import com.garrolin.libbase.utils.text.DiscountFormatter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R2;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.appread.server.bean.reading.SubscribeBatch;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.server.bean.mine.UserAccount;

/**
 * Each SubscribeBatch supplies the chapter list and coin totals for the row at the same position.
 */
public class SubscribeAdapter extends BaseAdapter<SubscribeBatch, SubscribeAdapter.ViewHolder> {

    /**
     * When true, rows 1 and 2 both become "all remaining" rows and row 3 becomes the custom row.
     */
    private boolean isManga;
    private PageStyle pageStyle;
    /**
     * A value of -1 means no row is selected, since layout positions start at 0.
     */
    private int selectedPosition = -1;
    private boolean fromNovel;
    /**
     * A limited-time rate held as a fraction; only values strictly between 0 and 1 produce a
     * label.
     */
    private double discount;
    private UserAccount account;
    /**
     * An empty value makes rows 0 to 3 hide their discount view.
     */
    private String discountText = "";
    /**
     * The whole-book rate, used only by row 4 and checked with the same 0 to 1 rule.
     */
    private double fullDiscount;

    /**
     * discount and fullDiscount are unboxed into primitive fields, so passing null for either
     * throws a NullPointerException. account must also be non-null, and when it has a discount,
     * its getDiscount string must parse as a number.
     */
    public SubscribeAdapter(@NonNull Context context, boolean fromNovel, boolean isManga, Double discount, UserAccount account, Double fullDiscount) {
        // The layout chosen here and pageStyle on the next lines use the same condition, so the
        // inflated row and the colours always come from one style: white when fromNovel is true,
        // otherwise the current reading background.
        super(context, fromNovel ? PageStyle.BG_WHITE.getSubscribeItem() : ReadSettings.getInstance().getReadBgStyle().getSubscribeItem());
        this.fromNovel = fromNovel;
        this.isManga = isManga;
        this.pageStyle = fromNovel ? PageStyle.BG_WHITE : ReadSettings.getInstance().getReadBgStyle();
        this.discount = discount;
        this.fullDiscount = fullDiscount;
        this.account = account;
        if (account.hasDiscount()) {
            // Only a rate strictly between 0 and 1 counts as a limited-time discount; 0, 1 and
            // above are ignored. Rates are fractions shown in tenths, e.g. discount 0.8 with
            // account discount "0.9" gives 0.8 × 0.9 × 10 = 7.2 passed to DiscountFormatter.format.
            if (this.discount < 1 && this.discount > 0) {
                discountText = "限时" + DiscountFormatter.format(this.discount * Double.parseDouble(account.getDiscount()) * 10) + "折";
            } else {
                // The account discount is used alone when the limited-time rate falls outside (0,
                // 1); for example, "0.85" gives 8.5 passed to DiscountFormatter.format.
                discountText = "VIP " + DiscountFormatter.format(Double.parseDouble(account.getDiscount()) * 10) + "折";
            }
        } else {
            // With no account discount, for example, discount 0.7 gives 7.0; a rate outside (0, 1)
            // leaves discountText empty.
            if (this.discount < 1 && this.discount > 0) {
                discountText = "限时" + DiscountFormatter.format(this.discount * 10) + "折";
            }
        }
    }

    /**
     * Reads holder.getLayoutPosition, so a row's role depends only on where it sits, not on what
     * the batch contains.
     */
    @Override
    protected void convertItem(ViewHolder holder, SubscribeBatch bean) {

        switch (holder.getLayoutPosition()) {
            case 0:
                // Rows 0 to 3 repeat this same label logic; rows 4 and 5 set their own.
                if (!TextUtils.isEmpty(discountText)) {
                    holder.tvDiscount.setVisibility(View.VISIBLE);
                    holder.tvDiscount.setText(discountText);
                } else {
                    holder.tvDiscount.setVisibility(View.GONE);
                }
                holder.tvTitle.setText("20章节");
                // The price appears only when exactly 20 chapters are available; with fewer, the
                // row shows no price and is drawn in the disabled colour.
                if (bean.getChapters().size() == 20) {
                    holder.tvPrice.setVisibility(View.VISIBLE);
                    holder.tvPrice.setText(bean.getTotal() + "币");
                } else {
                    holder.tvPrice.setVisibility(View.GONE);
                }
                // The selected row uses the stroke colour for both texts, whatever its chapter
                // count, overriding the enabled and disabled colours.
                if (selectedPosition == holder.getLayoutPosition()) {
                    holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(), pageStyle.getColorSubscribeStroke()));
                    holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), pageStyle.getColorSubscribeStroke()));
                } else {
                    holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), bean.getChapters().size() == 20 ? pageStyle.getFontColor() : pageStyle.getColorSubscribeDisable()));
                    holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(), bean.getChapters().size() == 20 ? pageStyle.getFontColor() : pageStyle.getColorSubscribeDisable()));
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(discountText)) {
                    holder.tvDiscount.setVisibility(View.VISIBLE);
                    holder.tvDiscount.setText(discountText);
                } else {
                    holder.tvDiscount.setVisibility(View.GONE);
                }
                // In manga mode, this row is open-ended and counts as enabled whenever its batch
                // has at least one chapter.
                if (isManga) {
                    // An empty batch hides the price but keeps the title.
                    if (bean.getChapters().size() == 0) {
                        holder.tvTitle.setText("后续全部");
                        holder.tvPrice.setVisibility(View.GONE);
                    } else {
                        holder.tvPrice.setVisibility(View.VISIBLE);
                        holder.tvTitle.setText("后续全部");
                        holder.tvPrice.setText(bean.getTotal() + "币");
                    }
                    if (selectedPosition == holder.getLayoutPosition()) {
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(), pageStyle.getColorSubscribeStroke()));
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), pageStyle.getColorSubscribeStroke()));
                    } else {
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), bean.getChapters().size() > 0 ? pageStyle.getFontColor() : pageStyle.getColorSubscribeDisable()));
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(), bean.getChapters().size() > 0 ? pageStyle.getFontColor() : pageStyle.getColorSubscribeDisable()));
                    }
                } else {
                    holder.tvTitle.setText("100章节");
                    // Like row 0, this row needs exactly 100 chapters to show a price and be drawn
                    // enabled.
                    if (bean.getChapters().size() == 100) {
                        holder.tvPrice.setVisibility(View.VISIBLE);
                        holder.tvPrice.setText(bean.getTotal() + "币");
                    } else {
                        holder.tvPrice.setVisibility(View.GONE);
                    }
                    if (selectedPosition == holder.getLayoutPosition()) {
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(), pageStyle.getColorSubscribeStroke()));
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), pageStyle.getColorSubscribeStroke()));
                    } else {
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), bean.getChapters().size() == 100 ? pageStyle.getFontColor() : pageStyle.getColorSubscribeDisable()));
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(), bean.getChapters().size() == 100 ? pageStyle.getFontColor() : pageStyle.getColorSubscribeDisable()));
                    }
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(discountText)) {
                    holder.tvDiscount.setVisibility(View.VISIBLE);
                    holder.tvDiscount.setText(discountText);
                } else {
                    holder.tvDiscount.setVisibility(View.GONE);
                }
                // Same manga handling as row 1, so in manga mode rows 1 and 2 look alike.
                if (isManga) {
                    if (bean.getChapters().size() == 0) {
                        holder.tvTitle.setText("后续全部");
                        holder.tvPrice.setVisibility(View.GONE);
                    } else {
                        holder.tvPrice.setVisibility(View.VISIBLE);
                        holder.tvTitle.setText("后续全部");
                        holder.tvPrice.setText(bean.getTotal() + "币");
                    }
                    if (selectedPosition == holder.getLayoutPosition()) {
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(), pageStyle.getColorSubscribeStroke()));
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), pageStyle.getColorSubscribeStroke()));
                    } else {
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), bean.getChapters().size() > 0 ? pageStyle.getFontColor() : pageStyle.getColorSubscribeDisable()));
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(), bean.getChapters().size() > 0 ? pageStyle.getFontColor() : pageStyle.getColorSubscribeDisable()));
                    }
                } else {
                    holder.tvTitle.setText("200章节");
                    // Requires exactly 200 chapters, following the row 0 and row 1 pattern.
                    if (bean.getChapters().size() == 200) {
                        holder.tvPrice.setVisibility(View.VISIBLE);
                        holder.tvPrice.setText(bean.getTotal() + "币");
                    } else {
                        holder.tvPrice.setVisibility(View.GONE);
                    }
                    if (selectedPosition == holder.getLayoutPosition()) {
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(), pageStyle.getColorSubscribeStroke()));
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), pageStyle.getColorSubscribeStroke()));
                    } else {
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), bean.getChapters().size() == 200 ? pageStyle.getFontColor() : pageStyle.getColorSubscribeDisable()));
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(), bean.getChapters().size() == 200 ? pageStyle.getFontColor() : pageStyle.getColorSubscribeDisable()));
                    }
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(discountText)) {
                    holder.tvDiscount.setVisibility(View.VISIBLE);
                    holder.tvDiscount.setText(discountText);
                } else {
                    holder.tvDiscount.setVisibility(View.GONE);
                }
                // The manga custom row never shows a price and always uses the normal font colour,
                // even when selected; only the selected flags at the end of this method mark it.
                if (isManga) {
                    holder.tvTitle.setText("自定义");
                    holder.tvPrice.setVisibility(View.GONE);
                    holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), pageStyle.getFontColor()));
                } else {
                    // In novel mode, row 3 is the "all remaining" option and is enabled whenever
                    // the batch has any chapters.
                    if (bean.getChapters().size() == 0) {
                        holder.tvTitle.setText("后续全部");
                        holder.tvPrice.setVisibility(View.GONE);
                    } else {
                        holder.tvPrice.setVisibility(View.VISIBLE);
                        if (bean.getChapters().size() > 99) {
                            holder.tvTitle.setText("后续全部");
                        } else {
                            holder.tvTitle.setText("后续全部");
                        }
                        holder.tvPrice.setText(bean.getTotal() + "币");
                    }
                    if (selectedPosition == holder.getLayoutPosition()) {
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(), pageStyle.getColorSubscribeStroke()));
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), pageStyle.getColorSubscribeStroke()));
                    } else {
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), bean.getChapters().size() > 0 ? pageStyle.getFontColor() : pageStyle.getColorSubscribeDisable()));
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(), bean.getChapters().size() > 0 ? pageStyle.getFontColor() : pageStyle.getColorSubscribeDisable()));
                    }
                }
                break;
            case 4:
                // The whole-book row shows getOriTotal instead of getTotal as its price.
                holder.tvTitle.setText("全本订阅");
                holder.tvPrice.setVisibility(View.GONE);
                holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), pageStyle.getFontColor()));
                // The price stays hidden for an empty batch, which also makes the row use the
                // disabled colour below.
                if (bean.getChapters().size() > 0) {
                    holder.tvPrice.setVisibility(View.VISIBLE);
                    holder.tvPrice.setText(bean.getOriTotal() + "币");
                } else {
                    holder.tvPrice.setVisibility(View.GONE);
                }
                if (selectedPosition == holder.getLayoutPosition()) {
                    holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(), pageStyle.getColorSubscribeStroke()));
                    holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), pageStyle.getColorSubscribeStroke()));
                } else {
                    holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), bean.getChapters().size() > 0 ? pageStyle.getFontColor() : pageStyle.getColorSubscribeDisable()));
                    holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(), bean.getChapters().size() > 0 ? pageStyle.getFontColor() : pageStyle.getColorSubscribeDisable()));
                }
                // Same 0–1 rule as the constructor, e.g. fullDiscount 0.75 gives 7.5 passed to
                // DiscountFormatter.format.
                if (fullDiscount > 0 && fullDiscount < 1) {
                    holder.tvDiscount.setVisibility(View.VISIBLE);
                    // For example, fullDiscount 0.75 gives the text "全本" followed by the formatted
                    // 7.5 and "折".
                    holder.tvDiscount.setText("全本" + DiscountFormatter.format(fullDiscount * 10) + "折");
                } else {
                    holder.tvDiscount.setVisibility(View.GONE);
                }
                break;
            // The custom row never shows a price or discount and keeps the font colour; like manga
            // row 3, it has no stroke-colour branch.
            case 5:
                //自定义
                holder.tvTitle.setText("自定义");
                holder.tvPrice.setVisibility(View.GONE);
                holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), pageStyle.getFontColor()));
                holder.tvDiscount.setVisibility(View.GONE);
                break;
            // Positions beyond 5 leave the holder's texts as they were last bound; only the
            // selected flags below are updated.
            default:
                break;
        }

        // Selected flags are set on every bind, so a recycled holder cannot keep a stale selected
        // state from another position.
        holder.llItem.setSelected(selectedPosition == holder.getLayoutPosition());
        holder.tvTitle.setSelected(selectedPosition == holder.getLayoutPosition());
        holder.tvPrice.setSelected(selectedPosition == holder.getLayoutPosition());
    }

    /**
     * There is no bounds check; -1 clears the selection. notifyDataSetChanged rebinds every row,
     * which the previously selected row needs in order to lose its highlight.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Its fields are package-private and are filled by ButterKnife.bind through the matching
     * binding class.
     */
    public static class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_discount)
        TextView tvDiscount;
        @BindView(R2.id.tv_price)
        TextView tvPrice;
        @BindView(R2.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
