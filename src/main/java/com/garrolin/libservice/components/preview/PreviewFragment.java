/*
 * Wraps the preview library's photo page so that a long press can save its picture. onCreateView
 * finds the page's first ImageView and nests the page in a layout that watches for long presses.
 * Confirming ImageDialog turns the drawable shown at that moment into a bitmap on the main thread.
 * It then writes the bitmap as a JPEG on an io thread and toasts the result.
 */
package com.garrolin.libservice.components.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.ui.dialog.DialogHelper;
import com.garrolin.libservice.ui.dialog.ImageDialog;
import com.previewlibrary.view.BasePhotoFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A page of the picture preview (zoom, drag and tap as the library's page) that also saves its
 * picture: a long press offers 保存图片 (ImageDialog), which writes the picture shown as a JPEG
 * into the app's Pictures folder.
 */
public class PreviewFragment extends BasePhotoFragment {
    /**
     * The first ImageView found in the page. If the page has none it is null and long presses do
     * nothing.
     */
    private ImageView photo;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View page = super.onCreateView(inflater, container, savedInstanceState);
        photo = findImage(page);
        // The wrapper becomes this fragment's root view, so every touch reaches it before the
        // page.
        LongPressLayout layout = new LongPressLayout(inflater.getContext(), this::offerSave);
        layout.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    private void offerSave() {
        // Nothing is offered before the picture has a drawable or once the fragment no longer has
        // a context.
        if (photo == null || photo.getDrawable() == null || getContext() == null) {
            return;
        }
        Context context = requireContext();
        DialogHelper.show(context, new ImageDialog(context, new BaseBottomDialog.OnCommonListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // The drawable is read when the user confirms, not when the dialog opened. Only
                // the application context goes on to the background write.
                save(context.getApplicationContext(), photo.getDrawable());
            }
        }));
    }

    @SuppressLint("CheckResult")
    private static void save(Context context, Drawable drawable) {
        // Converted on the main thread before the io work starts. A null bitmap means the drawable
        // has no size yet.
        Bitmap bitmap = toBitmap(drawable);
        if (bitmap == null) {
            ToastUtils.showShort("图片还没有加载完成");
            return;
        }
        // The subscription is not kept, so the write finishes even if the page closes. Both
        // outcomes are toasted on the main thread.
        Observable.fromCallable(() -> write(context, bitmap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> ToastUtils.showShort("图片已保存"), e -> ToastUtils.showShort("保存失败"));
    }

    /** The picture's file in the app's Pictures folder. */
    static File write(Context context, Bitmap bitmap) throws IOException {
        // App-specific external storage needs no storage permission. When it is unavailable, the
        // folder falls back to Pictures under internal files.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        File file = new File(dir, "preview_" + System.currentTimeMillis() + ".jpg");
        // Written aside and renamed when complete, so no half-written picture is ever seen.
        File part = new File(dir, file.getName() + ".part");
        try (OutputStream out = new FileOutputStream(part)) {
            // Quality is 95 out of 100. A false return from compress becomes an IOException and
            // the 保存失败 toast.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                throw new IOException("cannot encode " + file);
            }
        }
        if (!part.renameTo(file)) {
            part.delete();
            throw new IOException("cannot write " + file);
        }
        return file;
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // A copy: Glide may recycle its own bitmap (or keep it in graphics memory) meanwhile.
            return ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        }
        // Drawables that are not bitmap-backed, or whose bitmap is missing, are drawn onto a new
        // ARGB_8888 bitmap at their intrinsic size, e.g. 1080 × 720. A width or height of 0 or -1
        // means no size is known, so the result is null.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawing a new drawable from the constant state leaves the bounds of the one on screen
        // untouched. Without a constant state, the shown drawable itself is resized.
        Drawable copy = drawable.getConstantState() != null ? drawable.getConstantState().newDrawable() : drawable;
        copy.setBounds(0, 0, width, height);
        copy.draw(canvas);
        return bitmap;
    }

    /**
     * Searches depth-first: the view itself, then each child in order, so the first ImageView in
     * layout order wins.
     */
    private static ImageView findImage(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImage(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sees every touch before the page does (which keeps its zoom and drag) to catch a long press. */
    private static final class LongPressLayout extends FrameLayout {
        private final GestureDetector detector;

        LongPressLayout(Context context, Runnable onLongPress) {
            super(context);
            detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    onLongPress.run();
                }
            });
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // The detector sees every event but consumes none. The return value comes only from
            // normal dispatch, so the page keeps its zoom, drag and taps.
            detector.onTouchEvent(event);
            return super.dispatchTouchEvent(event);
        }
    }
}
