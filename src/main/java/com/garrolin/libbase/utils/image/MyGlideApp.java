package com.garrolin.libbase.utils.image;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * The app's picture shapes over the generated GlideApp: {@code MyGlideApp.with(x).loadPoster(url,
 * 8).into(imageView)}. Radii are in dp. Posters and "holder" loads show a grey block until the
 * picture arrives (and when it fails); avatars are cut round.
 */
public final class MyGlideApp {
    private static final int HOLDER_COLOR = Color.parseColor("#EEEEEE");

    private final GlideRequests requests;

    private MyGlideApp(GlideRequests requests) {
        this.requests = requests;
    }

    public static MyGlideApp with(@NonNull Context context) {
        return new MyGlideApp(GlideApp.with(context));
    }

    public static MyGlideApp with(@NonNull Fragment fragment) {
        return new MyGlideApp(GlideApp.with(fragment));
    }

    public static MyGlideApp with(@NonNull View view) {
        return new MyGlideApp(GlideApp.with(view));
    }

    /** As it is. */
    public GlideRequest<Drawable> load(String url) {
        return requests.load(url);
    }

    /** Cropped to fill, with rounded corners. */
    public GlideRequest<Drawable> loadCorner(String url, int radiusDp) {
        return requests.load(url).transform(new CenterCrop(), new RoundedCorners(radius(radiusDp)));
    }

    /** A rounded picture with a grey block while it loads or when it fails. */
    public GlideRequest<Drawable> loadCornerHolder(String url, int radiusDp) {
        return holder(loadCorner(url, radiusDp));
    }

    /** A book cover: rounded, grey while it loads or when it fails. */
    public GlideRequest<Drawable> loadPoster(String url, int radiusDp) {
        return loadCornerHolder(url, radiusDp);
    }

    /** A cover from the app's own drawables, rounded like the others. */
    public GlideRequest<Drawable> loadPosterLocal(@DrawableRes int res, int radiusDp) {
        return requests.load(res).transform(new CenterCrop(), new RoundedCorners(radius(radiusDp)));
    }

    /** An avatar: cut to a circle. */
    public GlideRequest<Drawable> loadRound(String url) {
        return holder(requests.load(url).circleCrop());
    }

    private static GlideRequest<Drawable> holder(GlideRequest<Drawable> request) {
        return request.placeholder(new ColorDrawable(HOLDER_COLOR)).error(new ColorDrawable(HOLDER_COLOR));
    }

    private static int radius(int radiusDp) {
        // RoundedCorners needs a radius above 0.
        return Math.max(1, SizeUtils.dp2px(radiusDp));
    }
}
