/*
 * Shows up to two text tags on the widget: an owner tag, and a role tag whose text, background and
 * text colour depend on a string type code. Both update methods first hide both tags, then style
 * and show the role tag for code "2", "3" or "4". updateTag also takes an owner flag that wins
 * over the role. UserTagView_ViewBinding assigns the two TextView fields that these methods use.
 */
package com.garrolin.libservice.components.user;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

public class UserTagView extends BaseWidget {
    @BindView(R2.id.tv_tag_owner)
    TextView tvTagOwner;
    @BindView(R2.id.tv_tag_user)
    TextView tvTagUser;

    public UserTagView(Context context) {
        this(context, null);
    }

    public UserTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only this constructor reaches BaseWidget; the two shorter ones pass null attributes and a
     * default style of 0 down to it.
     */
    public UserTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does no setup, so the tags change state only through updateTag or setBlogType.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.comment_user_tag;
    }

    /**
     * Hiding both tags first stops a tag from an earlier call from staying on screen.
     * TextUtils.equals tolerates null, so a null or unknown type leaves the role tag hidden. The
     * three checks exclude each other, because type can equal at most one code.
     */
    public void updateTag(String type, boolean isOwner) {
        tvTagOwner.setVisibility(GONE);
        tvTagUser.setVisibility(GONE);
        // 2作者 3官方 4运营官
        if (TextUtils.equals("2", type)) {
            tvTagUser.setText("作者");
            tvTagUser.setBackgroundResource(R.drawable.background_author);
            tvTagUser.setTextColor(ContextCompat.getColor(getContext(), R.color.text_author));
            tvTagUser.setVisibility(VISIBLE);
        }
        if (TextUtils.equals("4", type)) {
            tvTagUser.setText("运营官");
            tvTagUser.setBackgroundResource(R.drawable.background_operate);
            tvTagUser.setTextColor(ContextCompat.getColor(getContext(), R.color.text_operate));
            tvTagUser.setVisibility(VISIBLE);
        }
        if (TextUtils.equals("3", type)) {
            tvTagUser.setText("官方");
            tvTagUser.setBackgroundResource(R.drawable.background_official);
            tvTagUser.setTextColor(ContextCompat.getColor(getContext(), R.color.text_official));
            tvTagUser.setVisibility(VISIBLE);
        }
        // The owner flag overrides the role: type "3" with isOwner true styles the role tag as 官方,
        // then hides it and shows only the owner tag.
        if (isOwner) {
            tvTagOwner.setVisibility(VISIBLE);
            tvTagUser.setVisibility(GONE);
        }
    }
    /**
     * Uses the same code-to-style mapping as updateTag but has no owner flag, so the owner tag is
     * always hidden after this call.
     */
    public void setBlogType(String type) {
        tvTagOwner.setVisibility(GONE);
        tvTagUser.setVisibility(GONE);
        // 2作者 3官方 4运营官
        if (TextUtils.equals("2", type)) {
            tvTagUser.setText("作者");
            tvTagUser.setBackgroundResource(R.drawable.background_author);
            tvTagUser.setTextColor(ContextCompat.getColor(getContext(), R.color.text_author));
            tvTagUser.setVisibility(VISIBLE);
        }
        if (TextUtils.equals("4", type)) {
            tvTagUser.setText("运营官");
            tvTagUser.setBackgroundResource(R.drawable.background_operate);
            tvTagUser.setTextColor(ContextCompat.getColor(getContext(), R.color.text_operate));
            tvTagUser.setVisibility(VISIBLE);
        }
        if (TextUtils.equals("3", type)) {
            tvTagUser.setText("官方");
            tvTagUser.setBackgroundResource(R.drawable.background_official);
            tvTagUser.setTextColor(ContextCompat.getColor(getContext(), R.color.text_official));
            tvTagUser.setVisibility(VISIBLE);
        }
    }
}
