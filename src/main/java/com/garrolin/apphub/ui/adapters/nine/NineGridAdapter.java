package com.garrolin.apphub.ui.adapters.nine;

import android.content.Context;
import android.widget.ImageView;

import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libservice.components.preview.ImagePreview;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;

/** Shows a post's pictures in the nine-grid, each from its preview's address. */
public class NineGridAdapter extends NineGridImageViewAdapter<ImagePreview> {
    @Override
    protected void onDisplayImage(Context context, ImageView imageView, ImagePreview preview) {
        MyGlideApp.with(context).loadCorner(preview.getUrl(), 4).into(imageView);
    }
}
