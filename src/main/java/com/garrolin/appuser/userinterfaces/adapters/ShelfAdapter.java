/*
 * Binds bookshelf entries (Shelf) into a RecyclerView list that shows either vertical rows or a
 * grid, using one layout for all items at a time, and tracks a multi-selection for a manage mode.
 * getDefItemViewType returns the current listType for every position, onCreateDefViewHolder
 * inflates the matching layout, and convert picks its branch by holder class. Each branch fills
 * either the add tile or a book cell with the unread dot, a subtitle, one promotion tag and, for
 * groups, up to four child thumbnails. selectedPositions holds positions, not Shelf objects.
 * toggleSelection, selectAll, setManageMode and setListType change state and then redraw every
 * item, while clearSelection does not redraw.
 */
package com.garrolin.appuser.userinterfaces.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.components.ShelfIconTextView;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.libbase.base.adapter.BaseMultiAdapter;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libbase.utils.text.MyTimeUtils;
import com.garrolin.libbase.widget.MyImageView;

import java.util.ArrayList;
import java.util.List;

public class ShelfAdapter extends BaseMultiAdapter<Shelf, BaseViewHolder> {
    /**
     * View type ids. The value 1 selects the vertical row layout; onCreateDefViewHolder treats any
     * other value, TYPE_GRID included, as the grid cell.
     */
    public static final int TYPE_VERTICAL = 1;
    public static final int TYPE_GRID = 2;
    /**
     * The layout used for every item at once. It starts as vertical until setListType changes it.
     */
    private int listType = TYPE_VERTICAL;
    /**
     * Plain indexes into getData(), kept in the order they were ticked. They are not shifted when
     * items are added or removed.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    /**
     * When true, cells show the select mark and hide the option icon.
     */
    private boolean manageMode;

    public ShelfAdapter(Context context, boolean isNight) {
        super(context);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getDefItemViewType, so all holders created between two setListType
        // calls are of one class.
        if (viewType == TYPE_VERTICAL) {
            return new VerticalViewHolder(inflateView(R.layout.user_shell_vertical, parent));
        } else {
            return new GridViewHolder(inflateView(R.layout.user_shell_grid, parent));
        }
    }

    /**
     * Flips one position in or out of the selection, then redraws everything so each visible check
     * mark and mask is worked out again.
     */
    public void toggleSelection(int position) {
        if (!selectedPositions.contains(position)) {
            selectedPositions.add(position);
        } else {
            // The Integer cast selects List.remove(Object), which removes by value. Without it,
            // remove(int) would delete by index: toggling position 5 with selection [5] would
            // throw IndexOutOfBoundsException instead of emptying the list.
            selectedPositions.remove((Integer) position);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, Shelf entity) {
        // The branch follows the holder class, which follows listType. Because holders are
        // recycled, views whose state varies are set explicitly on each call.
        if (holder instanceof VerticalViewHolder) {
            VerticalViewHolder viewHolder = (VerticalViewHolder) holder;
            // The add tile is an entry of its own: it shows the add layout and hides the poster,
            // dot, select mark and recommendation label.
            if (entity.isBtnAdd()) {
                viewHolder.llAdd.setVisibility(View.VISIBLE);
                viewHolder.ivPoster.setVisibility(View.INVISIBLE);
                viewHolder.tvRec.setVisibility(View.GONE);
                viewHolder.rlAdd.setBackgroundResource(R.drawable.bg_white_stroke_8);
                viewHolder.ivAddVertical.setBackgroundResource(R.drawable.user_shelf_add);
                viewHolder.llAdd.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colors_white));
                viewHolder.viewDot.setVisibility(View.GONE);
                viewHolder.ivSelect.setVisibility(View.GONE);
                // The title and subtitle are blanked so a recycled holder does not keep a previous
                // book's text.
                viewHolder.tvTitle.setTextWithIcon("", false);
                viewHolder.tvUpdate.setText("");
            } else {
                // Book rows hide the add layout and show the poster; the recommendation label
                // appears only when isRec is true.
                viewHolder.tvRec.setVisibility(entity.isRec() ? View.VISIBLE : View.GONE);
                viewHolder.ivPoster.setVisibility(View.VISIBLE);
                viewHolder.llAdd.setVisibility(View.GONE);
                viewHolder.tvTitle.setTextWithIcon(entity.getBookName(), entity.isTop());
                // Groups show a local placeholder drawable as their main poster, while single
                // books load their image URL.
                if (entity.isGroup()) {
                    MyGlideApp.with(getContext()).loadPosterLocal(R.drawable.user_bg_group, 8).into(viewHolder.ivPoster);
                } else {
                    MyGlideApp.with(getContext()).loadPoster(entity.getImgUrl(), 8).into(viewHolder.ivPoster);
                }
                // 更新时间晚于阅读时间时显示红点
                long differenceInMillis = 0;
                // Both times must be non-empty. If either is empty, the span stays 0 and the dot
                // is hidden.
                if (!TextUtils.isEmpty(entity.getLatestUpdateTime()) && !TextUtils.isEmpty(entity.getLatestReadTime())) {
                    // With unit 1000 the span is counted in seconds and only its sign is used. For
                    // example, an update 90 seconds after the last read gives 90, which shows the
                    // dot, while 0 or less hides it.
                    differenceInMillis = TimeUtils.getTimeSpan(entity.getLatestUpdateTime(), entity.getLatestReadTime(), 1000); // 1000毫秒每秒
                }

                // 比较时间差
                if (differenceInMillis > 0) {
                    viewHolder.viewDot.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.viewDot.setVisibility(View.GONE);
                }
                // Subtitle precedence: recommended entries show the category name and
                // getEndString, groups show their child count, and other books show how long ago
                // they were read plus the chapter name.
                if (entity.isRec()) {
                    viewHolder.tvUpdate.setText(entity.getFirstClassifyName() + " · " + entity.getEndString());
                } else if (entity.isGroup()) {
                    viewHolder.tvAuthor.setText("");
                    // A null child list counts as 0 and gives "0本".
                    int size = 0;
                    if (entity.getChildList() != null) {
                        size = entity.getChildList().size();
                    }
                    viewHolder.tvUpdate.setText(size + "本");
                } else {
                    viewHolder.tvUpdate.setText(MyTimeUtils.getDistanceTime(entity.getLatestReadTime()) + "看过" + entity.getReadChapterName());
                }
                viewHolder.ivSelect.setVisibility(manageMode ? View.VISIBLE : View.GONE);
                // The check mark's selected state is whether this holder's adapter position is in
                // selectedPositions.
                viewHolder.ivSelect.setSelected(selectedPositions.contains(holder.getAdapterPosition()));
            }
            // Colours are reapplied on every bind, for the add tile and book rows alike.
            viewHolder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            viewHolder.tvUpdate.setTextColor(ContextCompat.getColor(getContext(), R.color.text_888));
            viewHolder.tvAuthor.setTextColor(ContextCompat.getColor(getContext(), R.color.text_888));
            viewHolder.tvRec.setTextColor(ContextCompat.getColor(getContext(), R.color.text_white));
            viewHolder.tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.text_white));
            // The tag starts hidden. Each true flag below shows it and overwrites its text and
            // background, so the last true flag wins, in the order discount, full, member,
            // limit-free, free. An entity with both isMember and isFree shows "免费".
            viewHolder.tvTag.setVisibility(View.GONE);


            if (entity.isLimitDiscount()) {
                viewHolder.tvTag.setVisibility(View.VISIBLE);
                // The value from getDiscountInt is printed followed by a space and 折, so 8 gives
                // "8 折".
                viewHolder.tvTag.setText(entity.getDiscountInt() + " 折");
                viewHolder.tvTag.setBackgroundResource(R.drawable.background_limit_discount);
            }

            if (entity.isFull()) {
                viewHolder.tvTag.setVisibility(View.VISIBLE);
                viewHolder.tvTag.setText("全本" + entity.getFullDiscountString() + "折");
                viewHolder.tvTag.setBackgroundResource(R.drawable.background_full_discount);
            }

            if (entity.isMember()) {
                viewHolder.tvTag.setVisibility(View.VISIBLE);
                viewHolder.tvTag.setText("畅读");
                viewHolder.tvTag.setBackgroundResource(R.drawable.background_tag_member);

            }

            if (entity.isLimitFree()) {
                viewHolder.tvTag.setVisibility(View.VISIBLE);
                viewHolder.tvTag.setText("限免");
                viewHolder.tvTag.setBackgroundResource(R.drawable.background_limit_free);
            }
            if (entity.isFree()) {
                viewHolder.tvTag.setVisibility(View.VISIBLE);
                viewHolder.tvTag.setText("免费");
                viewHolder.tvTag.setBackgroundResource(R.drawable.background_limit_free);
            }

            // These run for the add tile too: the manga icon follows the entity, the option icon
            // hides in manage mode, and the group strip appears only for groups.
            viewHolder.ivManga.setVisibility(entity.isManga() ? View.VISIBLE : View.GONE);
            viewHolder.ivOption.setVisibility(manageMode ? View.GONE : View.VISIBLE);
            viewHolder.llGroup.setVisibility(entity.isGroup() ? View.VISIBLE : View.GONE);
            if (entity.isGroup()) {
                // All four thumbnails first get the placeholder, because a recycled holder may
                // still show another group's children.
                MyGlideApp.with(getContext()).loadPosterLocal(R.drawable.user_bg_group, 3).into(viewHolder.ivGroup1);
                MyGlideApp.with(getContext()).loadPosterLocal(R.drawable.user_bg_group, 3).into(viewHolder.ivGroup2);
                MyGlideApp.with(getContext()).loadPosterLocal(R.drawable.user_bg_group, 3).into(viewHolder.ivGroup3);
                MyGlideApp.with(getContext()).loadPosterLocal(R.drawable.user_bg_group, 3).into(viewHolder.ivGroup4);
                // The first children, up to four, replace the placeholders in order. With two
                // children, slots 1 and 2 show them and slots 3 and 4 keep the placeholder; any
                // child past the fourth is not shown.
                if (entity.getChildList() != null) {
                    List<Shelf> children = entity.getChildList();
                    if (children.size() > 0) {
                        MyGlideApp.with(getContext()).loadPoster(children.get(0).getImgUrl(), 3).into(viewHolder.ivGroup1);
                    }
                    if (children.size() > 1) {
                        MyGlideApp.with(getContext()).loadPoster(children.get(1).getImgUrl(), 3).into(viewHolder.ivGroup2);
                    }
                    if (children.size() > 2) {
                        MyGlideApp.with(getContext()).loadPoster(children.get(2).getImgUrl(), 3).into(viewHolder.ivGroup3);
                    }
                    if (children.size() > 3) {
                        MyGlideApp.with(getContext()).loadPoster(children.get(3).getImgUrl(), 3).into(viewHolder.ivGroup4);
                    }
                }
            }

        } else {
            // Any holder that is not vertical is treated as a grid cell. The cast holds because
            // onCreateDefViewHolder only creates these two classes.
            GridViewHolder viewHolder = (GridViewHolder) holder;
            // The grid add tile uses INVISIBLE for the title, subtitle, dot and poster, so they
            // still take up layout space. Its icon is set with setImageResource rather than as a
            // background.
            if (entity.isBtnAdd()) {
                viewHolder.rlAdd.setVisibility(View.VISIBLE);
                viewHolder.tvTitle.setVisibility(View.INVISIBLE);
                viewHolder.tvUpdate.setVisibility(View.INVISIBLE);
                viewHolder.viewDot.setVisibility(View.INVISIBLE);
                viewHolder.ivPoster.setVisibility(View.INVISIBLE);
                viewHolder.tvRec.setVisibility(View.GONE);
                viewHolder.rlAdd.setBackgroundResource(R.drawable.bg_white_stroke_8);
                viewHolder.ivAddGrid.setImageResource(R.drawable.user_shelf_add);
                viewHolder.ivSelect.setVisibility(View.GONE);
                viewHolder.ivMask.setVisibility(View.GONE);
            } else {
                viewHolder.tvRec.setVisibility(entity.isRec() ? View.VISIBLE : View.GONE);
                viewHolder.ivPoster.setVisibility(View.VISIBLE);
                viewHolder.rlAdd.setVisibility(View.GONE);
                viewHolder.tvTitle.setVisibility(View.VISIBLE);
                viewHolder.tvUpdate.setVisibility(View.VISIBLE);
                // The dot is made visible here, but the time check below sets it again and decides
                // its final state.
                viewHolder.viewDot.setVisibility(View.VISIBLE);
                viewHolder.tvTitle.setTextWithIcon(entity.getBookName(), entity.isTop());
                if (entity.isGroup()) {
                    MyGlideApp.with(getContext()).loadPosterLocal(R.drawable.user_bg_group, 8).into(viewHolder.ivPoster);
                } else {
                    MyGlideApp.with(getContext()).loadPoster(entity.getImgUrl(), 8).into(viewHolder.ivPoster);
                }
                // 更新时间晚于阅读时间时显示红点
                long differenceInMillis = 0;
                // Same rule as the vertical row: with either time empty the span stays 0 and the
                // dot is hidden.
                if (!TextUtils.isEmpty(entity.getLatestUpdateTime()) && !TextUtils.isEmpty(entity.getLatestReadTime())) {
                    differenceInMillis = TimeUtils.getTimeSpan(entity.getLatestUpdateTime(), entity.getLatestReadTime(), 1000); // 1000毫秒每秒
                }

                // 比较时间差
                if (differenceInMillis > 0) {
                    viewHolder.viewDot.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.viewDot.setVisibility(View.GONE);
                }

                if (entity.isRec()) {
                    viewHolder.tvUpdate.setText(entity.getFirstClassifyName() + " · " + entity.getEndString());
                } else if (entity.isGroup()) {
                    int size = 0;
                    if (entity.getChildList() != null) {
                        size = entity.getChildList().size();
                    }
                    viewHolder.tvUpdate.setText(size + "本");
                } else {
                    // Unlike the vertical row, the grid subtitle leaves out the chapter name.
                    viewHolder.tvUpdate.setText(MyTimeUtils.getDistanceTime(entity.getLatestReadTime()) + "看过");
                }
                viewHolder.ivSelect.setVisibility(manageMode ? View.VISIBLE : View.GONE);
                // The grid reads getLayoutPosition, and the same membership test drives ivMask
                // below, so the mask follows the selection even when manageMode is off.
                viewHolder.ivSelect.setSelected(selectedPositions.contains(holder.getLayoutPosition()));
                viewHolder.ivMask.setVisibility(selectedPositions.contains(holder.getLayoutPosition()) ? View.VISIBLE : View.GONE);
            }

            viewHolder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            viewHolder.tvUpdate.setTextColor(ContextCompat.getColor(getContext(), R.color.text_888));
            viewHolder.tvRec.setTextColor(ContextCompat.getColor(getContext(), R.color.text_white));
            viewHolder.tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.text_white));
            // Same tag rules as the vertical branch: hidden by default, with the last true flag
            // winning.
            viewHolder.tvTag.setVisibility(View.GONE);

            if (entity.isLimitDiscount()) {
                viewHolder.tvTag.setVisibility(View.VISIBLE);
                viewHolder.tvTag.setText(entity.getDiscountInt() + " 折");
                viewHolder.tvTag.setBackgroundResource(R.drawable.background_limit_discount);
            }

            if (entity.isFull()) {
                viewHolder.tvTag.setVisibility(View.VISIBLE);
                viewHolder.tvTag.setText("全本" + entity.getFullDiscountString() + "折");
                viewHolder.tvTag.setBackgroundResource(R.drawable.background_full_discount);
            }

            if (entity.isMember()) {
                viewHolder.tvTag.setVisibility(View.VISIBLE);
                viewHolder.tvTag.setText("畅读");
                viewHolder.tvTag.setBackgroundResource(R.drawable.background_tag_member);

            }

            if (entity.isLimitFree()) {
                viewHolder.tvTag.setVisibility(View.VISIBLE);
                viewHolder.tvTag.setText("限免");
                viewHolder.tvTag.setBackgroundResource(R.drawable.background_limit_free);
            }
            if (entity.isFree()) {
                viewHolder.tvTag.setVisibility(View.VISIBLE);
                viewHolder.tvTag.setText("免费");
                viewHolder.tvTag.setBackgroundResource(R.drawable.background_limit_free);
            }

            viewHolder.ivManga.setVisibility(entity.isManga() ? View.VISIBLE : View.GONE);
            viewHolder.ivOption.setVisibility(manageMode ? View.GONE : View.VISIBLE);
            viewHolder.llGroup.setVisibility(entity.isGroup() ? View.VISIBLE : View.GONE);
            if (entity.isGroup()) {
                // The placeholders reset all four slots before the children's images, if any,
                // overwrite the first ones.
                MyGlideApp.with(getContext()).loadPosterLocal(R.drawable.user_bg_group, 3).into(viewHolder.ivGroup1);
                MyGlideApp.with(getContext()).loadPosterLocal(R.drawable.user_bg_group, 3).into(viewHolder.ivGroup2);
                MyGlideApp.with(getContext()).loadPosterLocal(R.drawable.user_bg_group, 3).into(viewHolder.ivGroup3);
                MyGlideApp.with(getContext()).loadPosterLocal(R.drawable.user_bg_group, 3).into(viewHolder.ivGroup4);
                if (entity.getChildList() != null) {
                    List<Shelf> children = entity.getChildList();
                    if (children.size() > 0) {
                        MyGlideApp.with(getContext()).loadPoster(children.get(0).getImgUrl(), 3).into(viewHolder.ivGroup1);
                    }
                    if (children.size() > 1) {
                        MyGlideApp.with(getContext()).loadPoster(children.get(1).getImgUrl(), 3).into(viewHolder.ivGroup2);
                    }
                    if (children.size() > 2) {
                        MyGlideApp.with(getContext()).loadPoster(children.get(2).getImgUrl(), 3).into(viewHolder.ivGroup3);
                    }
                    if (children.size() > 3) {
                        MyGlideApp.with(getContext()).loadPoster(children.get(3).getImgUrl(), 3).into(viewHolder.ivGroup4);
                    }
                }
            }

        }

    }


    /**
     * Selecting all replaces the contents with every index from 0 to size-1, so three items give
     * [0, 1, 2]; deselecting empties the list. Either way the whole list is redrawn.
     */
    public void selectAll(boolean selectAll) {
        if (selectAll) {
            selectedPositions.clear();
            if (!getData().isEmpty()) {
                for (int i = 0; i < getData().size(); i++) {
                    selectedPositions.add(i);
                }
            }
        } else {
            selectedPositions.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Redraws everything so each cell's select mark and option icon match the new mode.
     */
    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        notifyDataSetChanged();
    }

    /**
     * After a change, getDefItemViewType reports the new value for every position, and the full
     * redraw lets the RecyclerView create holders of the matching class.
     */
    public void setListType(int listType) {
        this.listType = listType;
        notifyDataSetChanged();
    }

    @Override
    protected int getDefItemViewType(int position) {
        return listType;
    }

    /**
     * Views of one vertical row. The fields are package-private so the binding class in this
     * package can assign them.
     */
    public static class VerticalViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_select)
        ImageView ivSelect;
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_title)
        ShelfIconTextView tvTitle;

        @BindView(R2.id.view_dot)
        View viewDot;
        @BindView(R2.id.tv_author)
        TextView tvAuthor;
        @BindView(R2.id.tv_update)
        TextView tvUpdate;
        @BindView(R2.id.rl_add)
        RelativeLayout rlAdd;
        @BindView(R2.id.ll_add)
        LinearLayout llAdd;
        @BindView(R2.id.tv_rec)
        TextView tvRec;
        @BindView(R2.id.iv_add_vertical)
        ImageView ivAddVertical;
        @BindView(R2.id.iv_manga)
        ImageView ivManga;
        @BindView(R2.id.iv_option)
        ImageView ivOption;
        @BindView(R2.id.tv_tag)
        TextView tvTag;
        @BindView(R2.id.iv_group_1)
        ImageView ivGroup1;
        @BindView(R2.id.iv_group_2)
        ImageView ivGroup2;
        @BindView(R2.id.iv_group_3)
        ImageView ivGroup3;
        @BindView(R2.id.iv_group_4)
        ImageView ivGroup4;
        @BindView(R2.id.ll_group)
        LinearLayout llGroup;

        public VerticalViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields during construction, so they are set before convert first
            // runs.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of one grid cell; ivPoster and ivMask use the MyImageView widget, so the layout must
     * declare that type for them.
     */
    public static class GridViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.iv_mask)
        MyImageView ivMask;
        @BindView(R2.id.iv_select)
        ImageView ivSelect;
        @BindView(R2.id.rl_poster)
        RelativeLayout rlPoster;
        @BindView(R2.id.tv_title)
        ShelfIconTextView tvTitle;
        @BindView(R2.id.tv_update)
        TextView tvUpdate;

        @BindView(R2.id.view_dot)
        View viewDot;
        @BindView(R2.id.rl_add)
        RelativeLayout rlAdd;
        @BindView(R2.id.tv_rec)
        TextView tvRec;
        @BindView(R2.id.iv_add_grid)
        ImageView ivAddGrid;
        @BindView(R2.id.tv_tag)
        TextView tvTag;
        @BindView(R2.id.iv_manga)
        ImageView ivManga;
        @BindView(R2.id.iv_option)
        ImageView ivOption;
        @BindView(R2.id.iv_group_1)
        ImageView ivGroup1;
        @BindView(R2.id.iv_group_2)
        ImageView ivGroup2;
        @BindView(R2.id.iv_group_3)
        ImageView ivGroup3;
        @BindView(R2.id.iv_group_4)
        ImageView ivGroup4;
        @BindView(R2.id.ll_group)
        LinearLayout llGroup;

        public GridViewHolder(View itemView) {
            super(itemView);
            // Binding here fills every annotated field before the holder is handed to convert.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Empties the selection without notifying, so visible check marks stay until something redraws
     * the list.
     */
    public void clearSelection() {
        selectedPositions.clear();
    }

    public int getSelectedCount() {
        return selectedPositions.size();
    }

    /**
     * Returns the live list, not a copy; changes made by the caller alter the adapter's selection
     * directly.
     */
    public List<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    /**
     * Compares counts only, so an empty adapter with nothing selected counts as all selected (0 ==
     * 0).
     */
    public boolean isAllSelected() {
        return selectedPositions.size() == getData().size();
    }
}
