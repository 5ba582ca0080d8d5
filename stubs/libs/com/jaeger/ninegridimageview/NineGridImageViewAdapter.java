// Stand-in for the unserved NineGridImageView library (com.jaeger.ninegridimageview), written from the app's calls.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

/** Shows one item in a grid cell; the cell's image view may be made differently by overriding generateImageView. */
public abstract class NineGridImageViewAdapter<T> {
    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
