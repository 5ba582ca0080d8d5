/*
 * Shows the consent notice with Cancel and Agree buttons. Two ranges of the notice text are
 * coloured and clickable, and they open the user agreement and the privacy policy through the
 * /service/web route. The buttons report to onCommonListener, which only the two-argument
 * constructor sets. When a listener is present, Agree goes through only if the privacy checkbox is
 * ticked. It then turns off the welcome flag in SettingsManager before calling onConfirm.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

import com.garrolin.libservice.helpers.manager.SettingsManager;

/**
 * 描述：欢迎弹窗
 */
public class WelcomeDialog extends BaseCenterDialog {

    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.cb_privacy)
    CheckBox cbPrivacy;
    @BindView(R2.id.ll_check)
    LinearLayout llCheck;
    @BindView(R2.id.tv_no)
    TextView tvNo;
    @BindView(R2.id.tv_yes)
    TextView tvYes;


    public WelcomeDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_welcome;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpans added
        // below.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        String contentString = "1、为了保护您的信息安全，按照国家网络安全有关规定，未经您的同意，我们不会从第三方获取，共享您的个人信息" + '\n' +
                "2、当您点击“同意并继续”选项时，应用将申请“存储权限”-用于保存图片，小说文本缓存等；“电话权限”-用于获取用户唯一标识，保障用户在游客模式下的账户财产，处理违禁账号设备的安全问题。" + '\n' +
                "3、您需仔细阅读并同意《用户协议》和《隐私政策》，才能使用我们的服务。";
        SpannableString spannableString = new SpannableString(contentString);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_style));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_style));
        // These character offsets into contentString are reused for the clickable spans below. If
        // the text changes, all four spans have to be moved together.
        spannableString.setSpan(colorSpan1, 157, 163, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan2, 164, 170, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/service/web")
                        .withString("url", "https://api.novel.example/app-fiction/notice?pageView=user_agreement").navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the default link underline, so the link is marked only by the text_style
                // colour span.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Unlike the agreement link, the privacy-policy route also passes show=true.
                ARouter.getInstance().build("/service/web")
                        .withString("url", "https://api.novel.example/app-fiction/notice?pageView=privacy_policy")
                        .withBoolean("show",true).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan1, 157, 163, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, 164, 170, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops a tapped link from being painted with the default
        // selection colour.
        tvContent.setHighlightColor(ContextCompat.getColor(getContext(), R.color.colors_trans));
        tvContent.setText(spannableString);
    }

    @OnClick({R2.id.tv_no,R2.id.tv_yes})
    public void onClick(View v) {
        int id = v.getId();
        // Cancel tells the listener, if there is one, and always dismisses.
        if (id == R.id.tv_no) {
            if (onCommonListener != null) {
                onCommonListener.onCancel();
            }
            dismiss();
        } else if (id == R.id.tv_yes) {
            if (onCommonListener != null) {
                // The checkbox is checked only when a listener exists. With no listener, Agree
                // just dismisses and leaves the welcome flag unchanged.
                if (!cbPrivacy.isChecked()) {
                    ToastUtils.showShort("请同意勾选用户协议与隐私政策");
                    // Returning here keeps the dialog open, so the user can tick the box and press
                    // Agree again.
                    return;
                }
                // The flag is cleared before onConfirm runs, so code in the callback already sees
                // the notice as accepted.
                SettingsManager.getInstance().setShowWelcome(false);
                onCommonListener.onConfirm();
            }
            dismiss();
        }
    }

    /**
     * The only constructor that sets onCommonListener. Without it, neither button calls back.
     */
    public WelcomeDialog(@NonNull Context context, OnCommonListener onClickListener) {
        super(context);
        this.onCommonListener = onClickListener;
    }

}
