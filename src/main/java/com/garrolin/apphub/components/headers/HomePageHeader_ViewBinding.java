/*
 * Connects a HomePageHeader to its layout by looking up the avatar, name, tag and follow views by
 * id, casting each to its field's type and storing it on the header. Only the follow button gets a
 * click listener: a debouncing one that calls the header's no-argument onClick. unbind nulls the
 * fields, detaches that listener and throws if run twice.
 */
package com.garrolin.apphub.components.headers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;
import com.garrolin.apphub.components.TinyFollowButton;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.components.user.UserTagView;

public class HomePageHeader_ViewBinding implements Unbinder {
    private HomePageHeader target;

    private View followView;

    @UiThread
    public HomePageHeader_ViewBinding(HomePageHeader target) {
        this(target, target);
    }

    @UiThread
    public HomePageHeader_ViewBinding(final HomePageHeader target, View source) {
        this.target = target;

        target.ivHeadBar = Utils.findRequiredViewAsType(source, R.id.iv_head_bar, "field 'ivHeadBar'", HeaderView.class);
        target.tvNameBar = Utils.findRequiredViewAsType(source, R.id.tv_name_bar, "field 'tvNameBar'", TextView.class);
        target.userTagView = Utils.findRequiredViewAsType(source, R.id.view_tag_header, "field 'userTagView'", UserTagView.class);
        // The follow button is looked up once and serves as both the field and the click source.
        // Its reference is kept so unbind can detach the listener.
        View view = Utils.findRequiredView(source, R.id.viewFollowBar, "field 'viewFollowBar' and method 'onClick'");
        target.viewFollowBar = Utils.castView(view, R.id.viewFollowBar, "field 'viewFollowBar'", TinyFollowButton.class);
        followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is not passed on, because onClick takes no parameters.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeadBar = null;
        target.tvNameBar = null;
        target.userTagView = null;
        target.viewFollowBar = null;

        followView.setOnClickListener(null);
        followView = null;
    }
}
