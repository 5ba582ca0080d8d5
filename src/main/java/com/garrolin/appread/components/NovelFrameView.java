package com.garrolin.appread.components;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.NovelDetail;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libbase.utils.image.MyGlideApp;

import com.garrolin.libbase.utils.text.TextFormatter;

public class NovelFrameView extends BaseWidget {
    @BindView(R2.id.iv_poster)
    ImageView ivPoster;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_author)
    TextView tvAuthor;
    @BindView(R2.id.tv_word)
    TextView tvWord;
    @BindView(R2.id.tv_word_num)
    TextView tvWordNum;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_fame)
    TextView tvFame;
    @BindView(R2.id.tv_copy)
    TextView tvCopy;

    private NovelDetail detail;

    public NovelFrameView(@NonNull Context context, NovelDetail detail) {
        super(context, null, 0);
        this.detail = detail;
    }

    @Override
    protected void initView() {
        // Stretches the frame to the full screen height. Layout params must already be set,
        // because getLayoutParams is used without a null check.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenHeight();
        setLayoutParams(layoutParams);
        if (detail != null) {
            tvTitle.setText(detail.getBookName());
            tvAuthor.setText(detail.getAuthorName());
            // Loads the cover with rounded corners of radius 6.
            MyGlideApp.with(getContext()).loadCorner(detail.getImgUrl(), 6).into(ivPoster);
            tvType.setText(detail.getFirstClassifyName());
            // Both counts go through TextFormatter.formatCount before display.
            tvFame.setText(TextFormatter.formatCount(detail.getPvCount()));
            // The unit label is followed by the book's status string. The formatted word count
            // goes in its own view.
            tvWord.setText("万字/" + detail.getStatus());
            tvWordNum.setText(TextFormatter.formatCount(detail.getWordCount()));
            if (detail.isCopyRight()) {
                tvCopy.setText("本作品由示例出版社进行电子制作与发行\n版权所有 侵权必究");
            } else {
                tvCopy.setText("本作品授权示例出版社进行电子制作与发行\n版权所有 侵权必究");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // The four known styles each have a layout. Any other value falls through to the white
        // layout.
        switch (ReadSettings.getInstance().getReadBgStyle()) {
            case BG_GREEN:
                return R.layout.read_view_frame_green;
            case BG_WHITE:
                return R.layout.read_view_frame_white;
            case BG_YELLOW:
                return R.layout.read_view_frame_yellow;
            case BG_NIGHT:
                return R.layout.read_view_frame_night;
        }
        return R.layout.read_view_frame_white;
    }
}
