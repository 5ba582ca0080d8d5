// Stand-in for the unserved ZoomPreviewPicture library (com.previewlibrary), written from the app's calls.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

/** Handed to the loader with each image; the loader reports there when the image is in or has failed. */
public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
