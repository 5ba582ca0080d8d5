/*
 * A RecyclerView subtype that adds nothing: each constructor forwards unchanged to RecyclerView's,
 * so layouts can declare it wherever a RecyclerView fits.
 */
package com.garrolin.libbase.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Function: 列表控件 (the app's RecyclerView type)
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Used when inflated from XML; RecyclerView reads attributes such as its layout manager
        // from attrs.
        super(context, attrs);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
