// Stand-in for the unserved ZoomPreviewPicture library (com.previewlibrary), written from the app's calls.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.view.BasePhotoFragment;
import com.previewlibrary.wight.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The preview screen: one page per image on a black ground, opened at the chosen index, with the
 * page number ("2/5") or dots under the images when there are several. A subclass may give its
 * own layout ({@link #setContentLayout()}); a PhotoViewPager in it is used, else one is added.
 */
public class GPreviewActivity extends FragmentActivity {
    static final String KEY_URLS = "preview_urls";
    static final String KEY_INDEX = "preview_index";
    static final String KEY_SINGLE_FLING = "preview_single_fling";
    static final String KEY_DRAG = "preview_drag";
    static final String KEY_FRAGMENT = "preview_fragment";
    static final String KEY_TYPE = "preview_type";

    private PhotoViewPager viewPager;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> urls = getIntent().getStringArrayListExtra(KEY_URLS);
        if (urls == null) urls = new ArrayList<>();
        final List<String> images = urls;
        final boolean singleFling = getIntent().getBooleanExtra(KEY_SINGLE_FLING, false);
        final boolean drag = getIntent().getBooleanExtra(KEY_DRAG, false);
        final Class<? extends BasePhotoFragment> fragmentClass =
                (Class<? extends BasePhotoFragment>) getIntent().getSerializableExtra(KEY_FRAGMENT);
        final GPreviewBuilder.IndicatorType type =
                (GPreviewBuilder.IndicatorType) getIntent().getSerializableExtra(KEY_TYPE);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        int layout = setContentLayout();
        if (layout != 0) getLayoutInflater().inflate(layout, root, true);
        viewPager = findPager(root);
        if (viewPager == null) {
            viewPager = new PhotoViewPager(this);
            root.addView(viewPager, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (viewPager.getId() == View.NO_ID) viewPager.setId(View.generateViewId());
        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        int margin = (int) (24 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = margin;
        root.addView(indicator, params);
        indicator.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
        setContentView(root);

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return BasePhotoFragment.getInstance(fragmentClass, images.get(position), singleFling, drag);
            }

            @Override
            public int getCount() {
                return images.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText(indicatorText(type, position, images.size()));
            }
        });
        int index = Math.max(0, Math.min(getIntent().getIntExtra(KEY_INDEX, 0), images.size() - 1));
        // The page opens directly, with no zoom out of its thumbnail, unlike the library, which
        // animates each image from its thumbnail's bounds on entry.
        viewPager.setCurrentItem(index, false);
        indicator.setText(indicatorText(type, index, images.size()));
    }

    private static CharSequence indicatorText(GPreviewBuilder.IndicatorType type, int position, int count) {
        if (type == GPreviewBuilder.IndicatorType.Number) return (position + 1) + "/" + count;
        // The dots are text characters in a TextView in this stub, where the library draws them in
        // a dot view of its own.
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < count; i++) dots.append(i == position ? "\u25CF " : "\u25CB ");
        return dots.toString().trim();
    }

    private static PhotoViewPager findPager(View view) {
        if (view instanceof PhotoViewPager) return (PhotoViewPager) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                PhotoViewPager pager = findPager(group.getChildAt(i));
                if (pager != null) return pager;
            }
        }
        return null;
    }

    /** The pager of the pages; null before onCreate. */
    public PhotoViewPager getViewPager() {
        return viewPager;
    }

    /** A layout of the subclass's own to put the pager in, or 0 for none. */
    public int setContentLayout() {
        return 0;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
    }
}
