// Stand-in for the unserved NineGridImageView library (com.jaeger.ninegridimageview), written from the app's calls.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Up to nine images in square cells, three to a row (four images make a 2x2 grid), a third of the
 * width each with a 4dp gap; the adapter shows each item, and a tap on a cell tells the listener.
 */
public class NineGridImageView<T> extends ViewGroup {
    private static final int MAX_COUNT = 9;

    private final int gap;
    private final List<ImageView> cells = new ArrayList<>();
    private NineGridImageViewAdapter<T> adapter;
    private ItemImageClickListener<T> clickListener;
    private List<T> images = Collections.emptyList();

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setItemImageClickListener(ItemImageClickListener<T> listener) {
        this.clickListener = listener;
    }

    /** Shows the first nine items; spanType 0 is the plain grid, the only layout drawn here. */
    public void setImagesData(List<T> list, int spanType) {
        images = list == null ? Collections.<T>emptyList() : list.subList(0, Math.min(MAX_COUNT, list.size()));
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            ImageView cell = cell(i);
            addView(cell);
            if (adapter != null) adapter.onDisplayImage(getContext(), cell, images.get(i));
        }
    }

    private ImageView cell(final int index) {
        if (index < cells.size()) return cells.get(index);
        ImageView cell = adapter != null ? adapter.generateImageView(getContext()) : new ImageView(getContext());
        cell.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onItemImageClick(getContext(), cell, index, images);
        });
        cells.add(cell);
        return cell;
    }

    private int columns() {
        return images.size() == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        return (width - getPaddingLeft() - getPaddingRight() - 2 * gap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int size = cellSize(width);
        int rows = (images.size() + columns() - 1) / columns();
        int spec = MeasureSpec.makeMeasureSpec(Math.max(size, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(spec, spec);
        int height = rows == 0 ? 0 : rows * size + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % columns()) * (size + gap);
            int top = getPaddingTop() + (i / columns()) * (size + gap);
            getChildAt(i).layout(left, top, left + size, top + size);
        }
    }
}
