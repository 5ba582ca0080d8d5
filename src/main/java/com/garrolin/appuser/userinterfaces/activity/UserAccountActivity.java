/*
 * Hosts a two-page wallet: two fragments obtained from ARouter fill a ViewPager, and a
 * MagicIndicator CommonNavigator draws one title per page from the same adapter. ViewPagerHelper
 * keeps the titles and pages in step, and isTicket picks the starting page.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.libbase.base.activity.BasicActivity;
import com.garrolin.libservice.components.common.ScaleBoldPagerTitleView;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** The wallet: tabs 账户 (/user/account_fragment) and 月票 (/user/account_ticket); isTicket opens the second. */
@Route(path = "/user/account")
public class UserAccountActivity extends BasicActivity {
    @BindView(R2.id.tabView)
    MagicIndicator tabView;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    /**
     * Filled from the isTicket boolean extra; false when absent, so the first page opens.
     */
    @Autowired(name = "isTicket")
    boolean isTicket;

    private FragmentPagerTabAdapter<Fragment> pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_account;
    }

    @Override
    protected void initView() {
        pagerAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
        // The order of addFragment fixes the page index: 0 is the account page and 1 the ticket
        // page, which the last step of initView relies on.
        pagerAdapter.addFragment((Fragment) ARouter.getInstance().build("/user/account_fragment").navigation(), "账户");
        pagerAdapter.addFragment((Fragment) ARouter.getInstance().build("/user/account_ticket").navigation(), "月票");
        viewPager.setAdapter(pagerAdapter);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count follows the adapter, so adding a fragment adds its tab.
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleBoldPagerTitleView titleView = new ScaleBoldPagerTitleView(context);
                // The title comes from the tab added at the same index.
                titleView.setText(pagerAdapter.getTabs().get(index).getTabTitle());
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.text_888));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.text_title));
                // A tap selects the page; swipes reach the titles through ViewPagerHelper.bind.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // null, so no indicator is drawn under the titles; the selected title is shown by
                // its color.
                return null;
            }
        });
        tabView.setNavigator(navigator);
        ViewPagerHelper.bind(tabView, viewPager);
        // Runs after bind so the titles follow; isTicket true opens index 1, the ticket page.
        viewPager.setCurrentItem(isTicket ? 1 : 0);
    }
}
