/*
 * Supplies a banner carousel with circle posts, one item per Blog. onCreateHolder inflates the
 * item layout, and CircleHolder binds its views through ButterKnife. onBindView then fills in the
 * avatar, name, text and an optional first image. It also tints both text views with the font
 * colour of the reading background style that was captured in the constructor.
 */
package com.garrolin.appread.userinterfaces.adapters.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.server.bean.hub.Blog;
import com.garrolin.libservice.server.bean.hub.BlogUrl;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * @Description 圈子动态轮播
 */
public class EndCircleAdapter extends BannerAdapter<Blog, EndCircleAdapter.CircleHolder> {
    private Context context;
    /**
     * The style is read once, when the adapter is built, so a style chosen later is not used until
     * a new adapter exists.
     */
    private PageStyle pageStyle;

    public EndCircleAdapter(Context context) {
        // The adapter starts with no data list; items come from whatever data the banner is given
        // later.
        super(null);
        this.context = context;
        this.pageStyle = ReadSettings.getInstance().getReadBgStyle();
    }

    @Override
    public void onBindView(CircleHolder holder, Blog data, int position, int size) {
        holder.tvContent.setText(data.getPostContent());
        holder.tvName.setText(data.getNickName());
        // The author's id is passed as a string along with the avatar url and frame; the two flags
        // are fixed for every item.
        holder.ivHead.setHeaderInfoWithAuthor(data.getUserImgUrl(), data.getFrame(), String.valueOf(data.getCmUserId()), true, false);

        List<BlogUrl> urls = data.getUrls();
        // Only the first url is shown. A null or empty list hides the poster with GONE, so it
        // takes no space; an item reused from a post with an image gets the image hidden again.
        if (urls != null && !urls.isEmpty()) {
            holder.ivPoster.setVisibility(View.VISIBLE);
            MyGlideApp.with(context)
                    .loadCornerHolder(urls.get(0).getFileUrl(), 3)
                    .into(holder.ivPoster);
        } else {
            holder.ivPoster.setVisibility(View.GONE);
        }
        // Both colours are set on every bind, so a recycled view never keeps a colour from an
        // earlier item.
        holder.tvName.setTextColor(ContextCompat.getColor(context, pageStyle.getFontColor()));
        holder.tvContent.setTextColor(ContextCompat.getColor(context, pageStyle.getFontColor()));
    }

    @Override
    public CircleHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Uses the same item layout as NovelCircleAdapter.
        return new CircleHolder(BannerUtils.getView(parent, R.layout.read_item_novel_circle));
    }

    class CircleHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;

        public CircleHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four annotated fields from itemView through the matching
            // ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
