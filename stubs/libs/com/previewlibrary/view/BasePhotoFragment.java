// Stand-in for the unserved ZoomPreviewPicture library (com.previewlibrary), written from the app's calls.
package com.previewlibrary.view;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

/**
 * One previewed image, fitted to the page and shown by the app's loader. Pinch or double-tap
 * zooms (a zoomed image pans), a single tap closes the preview when single-fling is on, and
 * with drag on, dragging the image up or down by a fifth of its height closes it.
 */
public class BasePhotoFragment extends Fragment {
    private static final String KEY_URL = "url";
    private static final String KEY_SINGLE_FLING = "singleFling";
    private static final String KEY_DRAG = "drag";
    private static final float MAX_SCALE = 4f;

    private ImageView imageView;

    public static BasePhotoFragment getInstance(Class<? extends BasePhotoFragment> type, String url, boolean singleFling, boolean drag) {
        BasePhotoFragment fragment;
        try {
            fragment = type == null ? new BasePhotoFragment() : type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot make " + type, e);
        }
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putBoolean(KEY_SINGLE_FLING, singleFling);
        args.putBoolean(KEY_DRAG, drag);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A plain ImageView, zoomed and panned below through the view's own scale and translation;
        // the library's fragment shows the image in its own zoomable photo view instead.
        imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnTouchListener(new Gestures());
        return imageView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String url = requireArguments().getString(KEY_URL, "");
        // The stand-in shows no loading indicator, so the loader's reports change nothing here.
        MySimpleTarget target = new MySimpleTarget() {
            @Override
            public void onResourceReady() {
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }
        };
        if (url.toLowerCase().endsWith(".gif")) {
            ZoomMediaLoader.getInstance().getLoader().displayGifImage(this, url, imageView, target);
        } else {
            ZoomMediaLoader.getInstance().getLoader().displayImage(this, url, imageView, target);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ZoomMediaLoader.getInstance().getLoader().onStop(this);
    }

    private void close() {
        // Closing is a plain back press, so the image does not shrink back to its thumbnail as it
        // does in the library.
        requireActivity().onBackPressed();
    }

    private final class Gestures extends GestureDetector.SimpleOnGestureListener
            implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {
        private final GestureDetector taps = new GestureDetector(requireContext(), this);
        private final ScaleGestureDetector pinch = new ScaleGestureDetector(requireContext(), this);
        private float lastX;
        private float lastY;

        @Override
        public boolean onTouch(View v, MotionEvent e) {
            pinch.onTouchEvent(e);
            taps.onTouchEvent(e);
            boolean zoomed = v.getScaleX() > 1f;
            v.getParent().requestDisallowInterceptTouchEvent(zoomed || e.getPointerCount() > 1);
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (e.getPointerCount() == 1 && !pinch.isInProgress()) {
                        if (zoomed) v.setTranslationX(v.getTranslationX() + e.getRawX() - lastX);
                        if (zoomed || requireArguments().getBoolean(KEY_DRAG)) v.setTranslationY(v.getTranslationY() + e.getRawY() - lastY);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!zoomed && Math.abs(v.getTranslationY()) > v.getHeight() / 5f && e.getActionMasked() == MotionEvent.ACTION_UP) {
                        close();
                    } else if (!zoomed) {
                        v.animate().translationY(0).start();
                    }
                    break;
                default:
                    break;
            }
            lastX = e.getRawX();
            lastY = e.getRawY();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (requireArguments().getBoolean(KEY_SINGLE_FLING)) close();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            float scale = imageView.getScaleX() > 1f ? 1f : MAX_SCALE / 2;
            imageView.animate().scaleX(scale).scaleY(scale).translationX(0).translationY(0).start();
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scale = Math.max(1f, Math.min(MAX_SCALE, imageView.getScaleX() * detector.getScaleFactor()));
            imageView.setScaleX(scale);
            imageView.setScaleY(scale);
            if (scale == 1f) {
                imageView.setTranslationX(0);
                imageView.setTranslationY(0);
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }
}
