package com.garrolin.appread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrolin.appread.userinterfaces.activity.NovelFansActivity;
import com.garrolin.appread.userinterfaces.adapters.FansRankAdapter;
import com.minoto.mjxs.Screens;

import org.junit.Test;

/** Fans ranking (/read/novel/fans): a tab a count type, the ranks from the stand-in, the user's own place. */
public class FansRankingTest extends ReadTestCase {

    private NovelFansActivity open() throws Exception {
        ARouter.getInstance().build("/read/novel/fans").withString("novel_id", "25").withString("novel_name", "长夜书局").navigation();
        return startNext();
    }

    @Test
    public void theTabsRankTheFansAndShowTheUsersPlace() throws Exception {
        signIn("13800000001");
        NovelFansActivity a = open();
        // this week: 晚风读者 60, 书友小林 (the user) 20, 旧书客 10
        waitUntil(() -> screen().contains("我的排名：第2名  粉丝值 20"));
        String week = screen();
        assertTrue(week, week.indexOf("晚风读者") < week.indexOf("书友小林") && week.indexOf("书友小林") < week.indexOf("旧书客"));

        Screens.click("总榜"); // all time: the user first, then 晚风读者, 夜读人, and in the list 旧书客 4th, 雨巷 5th
        assertEquals(2, ((ViewPager) a.findViewById(R.id.vp_fans)).getCurrentItem());
        waitUntil(() -> screen().contains("我的排名：第1名  粉丝值 860"));
        Fragment total = a.getSupportFragmentManager().getFragments().get(2);
        FansRankAdapter list = (FansRankAdapter) ((RecyclerView) total.getView().findViewById(R.id.rv_list)).getAdapter();
        waitUntil(() -> list.getData().size() >= 2); // the list comes in its own reply, after or before the user's place
        assertEquals("旧书客", list.getItem(0).getNickName());
        assertEquals("雨巷", list.getItem(1).getNickName());
    }

    @Test
    public void withoutSigningInTheOwnPlaceIsNotAsked() throws Exception {
        open();
        waitUntil(() -> screen().contains("晚风读者"));
        assertTrue(screen().contains("登录后查看我的排名"));
    }
}
