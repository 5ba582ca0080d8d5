/*
 * Holder whose root view is itself the ImageView; a root of any other type makes the constructor's
 * cast throw ClassCastException.
 */
package com.garrolin.apphome.ui.adapters.holders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(@NonNull View view) {
        super(view);
        this.imageView = (ImageView) view;
    }
}
