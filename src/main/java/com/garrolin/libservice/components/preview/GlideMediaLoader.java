/*
 * Adapts Glide to the preview library's media-loader interface by loading still and animated
 * images into the given ImageView under the fragment's lifecycle. Every request reports its
 * outcome to the library's MySimpleTarget through one shared listener factory. Paths starting with
 * "http" get a default error drawable; other paths load without one.
 */
package com.garrolin.libservice.components.preview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.garrolin.libbase.utils.image.GlideApp;
import com.garrolin.libservice.R;

public class GlideMediaLoader implements IZoomMediaLoader {
    @Override
    public void displayImage(@NonNull Fragment context, @NonNull String path, ImageView imageView, @NonNull final MySimpleTarget simpleTarget) {
        // The prefix test is case-sensitive and also matches "https"; any other string, such as a
        // local file path, takes the else branch, which sets no error image.
        if (path.startsWith("http")) {
            GlideApp
                    .with(context)
                    .load(path)
                    .error(R.drawable.icon_default)
                    .listener(GlideMediaLoader.<Drawable>requestListener(simpleTarget))
                    .into(imageView);
        } else {
            GlideApp.with(context).load(path).listener(GlideMediaLoader.<Drawable>requestListener(simpleTarget)).into(imageView);
        }
    }

    @Override
    public void displayGifImage(@NonNull Fragment context, @NonNull String path, ImageView imageView, @NonNull MySimpleTarget simpleTarget) {
        if (path.startsWith("http")) {
            // asGif makes this request decode to GifDrawable, so its listener needs that type
            // rather than Drawable.
            GlideApp.with(context)
                    .asGif()
                    .load(path)
                    .error(R.drawable.icon_default)
                    .listener(GlideMediaLoader.<GifDrawable>requestListener(simpleTarget))
                    .into(imageView);
        } else {
            GlideApp.with(context).load(path).listener(GlideMediaLoader.<Drawable>requestListener(simpleTarget)).into(imageView);
        }
    }

    @Override
    public void onStop(@NonNull Fragment context) {

    }

    @Override
    public void clearMemory(@NonNull Context c) {
        Glide.get(c).clearMemory();
    }

    /**
     * Forwards Glide's result to the preview library; being generic, one body serves both Drawable
     * and GifDrawable requests, with callers fixing T by an explicit type witness.
     */
    private static <T> RequestListener<T> requestListener(final MySimpleTarget simpleTarget) {
        return new RequestListener<T>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
                simpleTarget.onLoadFailed(null);
                // Returning false lets Glide carry on with its own failure handling, so the error
                // drawable set on http requests still shows.
                return false;
            }

            @Override
            public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
                simpleTarget.onResourceReady();
                // Returning false lets Glide put the resource into the ImageView as usual.
                return false;
            }
        };
    }
}
