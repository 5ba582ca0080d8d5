/*
 * Checks a tag's detail page, reached by route with a tagId: its header counts and follow state,
 * and its two tabs, works filtered by book type and posts. It also checks unfollowing with a
 * confirmation, and that a post published from the page joins its list. Two more tests show that
 * following or unfollowing without an account fails and leaves both the count and the state as
 * they were.
 */
package com.garrolin.apphub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphub.ui.activity.HubPublishActivity;
import com.garrolin.apphub.ui.activity.TagDetailActivity;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.minoto.mjxs.Screens;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A tag's page (/community/tag/detail): follow, its works (/community/tag/novel) by book type, its posts (/community/tag/blog). */
@Config(qualifiers = "h1600dp")
public class TagTest extends HubTestCase {

    /**
     * Passes the id as a String extra and returns the launched page.
     */
    private TagDetailActivity open(String tagId) throws Exception {
        ARouter.getInstance().build("/community/tag/detail").withString("tagId", tagId).navigation();
        return startNext();
    }

    @Test
    public void worksPostsAndFollow() throws Exception {
        String me = signIn("13800000001");
        TagDetailActivity tag = open("11");
        // Tag 11 starts with 30 followers and 2 posts, the two counts separated by four blanks.
        waitFor("关注：30    帖子：2");
        assertTrue(shows("已关注")); // 1001 follows the tag, as its follow list says
        ViewPager pages = tag.findViewById(R.id.viewPager);
        // The pager's adapter is set only once the page has loaded, so the wait checks that it
        // exists before counting its 2 pages.
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        assertEquals("作品", pages.getAdapter().getPageTitle(0));
        assertEquals("动态", pages.getAdapter().getPageTitle(1));

        waitUntil(() -> showsText("雾港灯塔") && showsText("灯塔守望者（漫画版）"));
        // The manga filter keeps only the comic edition, and the boy filter then swaps it for the
        // novel.
        Screens.tap(tag.findViewById(R.id.tv_manga));
        waitUntil(() -> !showsText("雾港灯塔") && showsText("灯塔守望者（漫画版）"));
        Screens.tap(tag.findViewById(R.id.tv_boy));
        waitUntil(() -> showsText("雾港灯塔") && !showsText("灯塔守望者（漫画版）"));

        pages.setCurrentItem(1); // the tag's posts
        waitFor("第三章的结尾太好了，原来灯塔本身就是那张船票。");
        assertTrue(shows("有人猜到归燕号上为什么一个人都没有吗？我觉得船员们都回家了。"));
        assertFalse(shows("归山这个剑名取得真好，等北岭那一章。")); // another tag's

        Screens.tap(tag.findViewById(R.id.follow_button)); // unfollowing asks first
        click("不再关注");
        // A confirmed unfollow lowers the count by one, from 30 to 29, and drops the followed
        // label.
        waitFor("关注：29    帖子：2");
        assertFalse(shows("已关注"));

        Screens.tap(tag.findViewById(R.id.iv_add)); // a post with this tag: it joins the list
        HubPublishActivity publish = startNext();
        ((EditText) publish.findViewById(R.id.et_content)).setText("灯塔又亮了");
        Screens.tap(publish.findViewById(R.id.tv_publish));
        waitToast("发布成功");
        waitUntil(() -> showsText("灯塔又亮了"));
    }

    @Test
    public void followNeedsAnAccount() throws Exception {
        // Without a sign-in, the follow request has no account behind it.
        TagDetailActivity tag = open("11");
        waitFor("关注：30    帖子：2");
        Screens.tap(tag.findViewById(R.id.follow_button));
        waitToast("关注失败！");
        assertTrue(shows("关注：30    帖子：2"));
        assertFalse(shows("已关注"));
    }

    @Test
    public void failedUnfollowKeepsTheCount() throws Exception {
        signIn("13800000001"); // follows the tag
        TagDetailActivity tag = open("11");
        waitFor("关注：30    帖子：2");
        // The page loaded while signed in, so it shows the tag as followed; the account is cleared
        // before the tap, so the unfollow request fails.
        AccountManager.getInstance().clearAccount(); // signed out meanwhile
        Screens.tap(tag.findViewById(R.id.follow_button));
        click("不再关注");
        waitToast("取消关注失败！");
        // After the failure both the count of 30 and the followed label stay.
        assertTrue(shows("关注：30    帖子：2"));
        assertTrue(shows("已关注"));
    }
}
