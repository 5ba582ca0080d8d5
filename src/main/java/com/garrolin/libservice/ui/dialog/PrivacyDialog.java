/*
 * Shows a centered consent dialog whose text contains two colored, clickable document titles, each
 * opening a web page via the ARouter "/service/web" route with a "url" extra. Agree calls onAgree
 * and closes the dialog. Cancel only closes it, so no callback marks a refusal.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

public class PrivacyDialog extends BaseCenterDialog {
    @BindView(R2.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_yes)
    TextView tvYes;
    private OnPrivacyListener listener;

    public PrivacyDialog(@NonNull Context context, OnPrivacyListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // LinkMovementMethod is required for the ClickableSpans below to receive taps.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString ss = new SpannableString("我已阅读并同意《用户协议》、《隐私政策》");
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_privacy));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_privacy));
        // Offsets are character indices into the sentence: 7 to 13 covers the first bracketed
        // title and 14 to 20 the second, both brackets included. Editing the sentence means
        // updating all four ranges.
        ss.setSpan(foregroundColorSpan1, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(foregroundColorSpan2, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                //用户协议
                ARouter.getInstance().build("/service/web").withString("url", "https://api.novelapp.example/app-fiction/notice?pageView=mjxs_user20250102").navigation();
            }

            // Turns off the underline a ClickableSpan draws by default, so the link shows only
            // through its color.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                //隐私政策
                ARouter.getInstance().build("/service/web").withString("url", "https://api.novelapp.example/app-fiction/notice?pageView=miju_mjxs_yinsi").navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 14, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops the tapped span from flashing a background color.
        tvPrivacy.setHighlightColor(ContextCompat.getColor(getContext(), R.color.colors_trans));
        tvPrivacy.setText(ss);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privacy;
    }

    @OnClick({R2.id.tv_yes,R2.id.tv_cancel})
    public void onClick(View view) {
        if (view.getId()==R.id.tv_yes){
            if (listener!=null){
                listener.onAgree();
            }
            dismiss();
        }
        else if (view.getId()==R.id.tv_cancel){
            dismiss();
        }
    }

    public interface OnPrivacyListener {
        void onAgree();
    }
}
