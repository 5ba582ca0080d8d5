/*
 * Renders a section header: title, icon, a link to more content and, for limited-free or
 * discounted sections, a countdown. bind stores the frame and page, fills the title and icon, and
 * decides whether the discount row shows. When it does, startCountdown runs a once-per-second
 * RxJava timer whose values arrive on the main thread and fill the hour, minute and second fields
 * until zero hides the row. A tap on the more row opens the "/home/more" route with the stored
 * frame's name and region and the page, so bind must run first.
 */
package com.garrolin.apphome.components.shop;

import com.garrolin.libbase.utils.text.DateUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.view.BaseRxWidget;
import com.garrolin.libbase.utils.image.GlideApp;
import com.garrolin.libservice.server.bean.main.LibraryFrame;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ShopTitleView extends BaseRxWidget {

    @BindView(R2.id.iv_icon)
    ImageView ivIcon;
    @BindView(R2.id.tv_more)
    TextView tvMore;
    @BindView(R2.id.iv_more)
    ImageView ivMore;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R2.id.tv_hour)
    TextView tvHour;
    @BindView(R2.id.tv_min)
    TextView tvMin;
    @BindView(R2.id.tv_sec)
    TextView tvSec;
    private LibraryFrame libraryFrame;
    private String page;
    /**
     * Handle of the running countdown, kept so that a new countdown cancels the old one and only
     * one timer writes the fields.
     */
    private Disposable countdownDisposable;

    public ShopTitleView(Context context) {
        this(context, null);
    }

    public ShopTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_title;
    }

    /*
     * 开始倒计时
     * @param time 单位：秒
     * */
    private void startCountdown(final int time) {
        // Cancels the earlier timer when bind is called again for a new frame.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // interval fires at once and then every second; take(time + 1) keeps ticks 0 to time, and
        // the map turns each into time minus tick. For time 3, ticks 0, 1, 2, 3 become 3, 2, 1, 0,
        // and the last value hides the row.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)//设置循环次数
                .map(aLong -> remainingSeconds(time, aLong))
                .compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is saved here because this form of subscribe returns nothing.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Zero means the countdown has ended, so the row is hidden instead of
                        // showing zeros.
                        if (aLong == 0) {
                            llDiscount.setVisibility(View.GONE);
                        } else {
                            // Values lie between 0 and time, so they fit in an int.
                            setCountString(Integer.parseInt(aLong.toString()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Passes the same total of remaining seconds to DateUtils once per field.
     */
    private void setCountString(int i) {
        tvSec.setText(DateUtils.getSeconds(i));
        tvMin.setText(DateUtils.getMinutes(i));
        tvHour.setText(DateUtils.getHours(i));
    }

    /**
     * Example: allTimes 60 and currentTime 15 give 45. The throws clause matches RxJava's Function
     * signature.
     */
    private static Long remainingSeconds(int allTimes, Long currentTime) throws Throwable {
        return allTimes - currentTime;
    }

    @Override
    protected void applyTheme() {
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
        tvMore.setTextColor(ContextCompat.getColor(getContext(), R.color.text_333));
        // Removes any tint earlier applied to the arrow icon.
        ivMore.clearColorFilter();
    }

    @OnClick(R2.id.ll_more)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_more) {
            // libraryFrame is dereferenced here, so bind must be called before the row is tapped.
            ARouter.getInstance().build("/home/more")
                    .withString("title", libraryFrame.getName())
                    .withString("page", page)
                    .withInt("regionId", libraryFrame.getRegionId())
                    .navigation();
        }
    }

    public void bind(LibraryFrame libraryFrame, String page) {
        this.libraryFrame = libraryFrame;
        this.page = page;
        // A non-null tvMore means the views are bound; the frame and page are stored either way.
        if (tvMore != null) {
            tvTitle.setText(libraryFrame.getName());
            GlideApp.with(getContext())
                    .load(libraryFrame.getIcon())
                    .into(ivIcon);
        }
        // Example: a limit-free frame with countdownTime 90 shows the row and counts down from 90,
        // while countdownTime 0 hides it even for a discounted frame.
        if ((libraryFrame.isLimitFree() || libraryFrame.isLimitDiscount()) && libraryFrame.getCountdownTime() > 0) {
            llDiscount.setVisibility(VISIBLE);
            startCountdown(libraryFrame.getCountdownTime());
        } else {
            llDiscount.setVisibility(GONE);
        }
    }
}
