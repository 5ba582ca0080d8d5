/*
 * Robolectric tests drive the circle screen of book "1" through its route, signed in or not, and
 * check what the screen shows. open() waits for the book's title so that the header is loaded
 * before any tap. Following and unfollowing are checked on the count text and on the button.
 * Publishing must carry the circle's book as the publish screen's tag. A failed follow or unfollow
 * must leave both the count and the button unchanged.
 */
package com.garrolin.apphub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphub.ui.activity.HubCircleActivity;
import com.garrolin.apphub.ui.activity.HubPublishActivity;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.server.bean.reading.TagItem;
import com.minoto.mjxs.Screens;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A book's circle (/community/tag/circle): its header, follow, its posts hot or new, publishing in it, the book. */
@Config(qualifiers = "h1600dp")
public class CircleTest extends HubTestCase {

    /**
     * Routes with novel_id "1" and returns the activity that the route started, but only once the
     * book's title is on screen.
     */
    private HubCircleActivity open() throws Exception {
        ARouter.getInstance().build("/community/tag/circle").withString("novel_id", "1").navigation();
        HubCircleActivity circle = startNext();
        waitFor("雾港灯塔");
        return circle;
    }

    @Test
    public void followSortPublishAndOpenTheBook() throws Exception {
        String me = signIn("13800000002");
        HubCircleActivity circle = open();
        waitFor("关注：40    帖子：2");
        waitFor("第三章的结尾太好了，原来灯塔本身就是那张船票。");

        // Following raises the count by one, from 40 to 41, and the button then reads 已关注.
        Screens.tap(circle.findViewById(R.id.follow_button));
        waitFor("关注：41    帖子：2");
        assertTrue(shows("已关注"));
        // Tapping the button again only opens a confirmation, so the count drops back only after
        // 不再关注 is clicked.
        Screens.tap(circle.findViewById(R.id.follow_button)); // unfollowing asks first
        click("不再关注");
        waitFor("关注：40    帖子：2");

        // hot first: 5001 (12 likes) before 5002 (5); new first: 5002 (later) before 5001
        Screens.tap(circle.findViewById(R.id.tv_new));
        // The post order changes some time after the tap, so it is polled rather than asserted at
        // once.
        waitUntil(() -> showsBefore("有人猜到", "第三章的结尾"));
        Screens.tap(circle.findViewById(R.id.tv_hot));
        waitUntil(() -> showsBefore("第三章的结尾", "有人猜到"));

        // The publish screen gets the circle's book as a serialized TagItem under fromTag, with id
        // "1" and the book's name.
        Screens.tap(circle.findViewById(R.id.iv_add)); // publishes with the circle's book as its tag
        Intent publish = nextStarted();
        assertEquals(HubPublishActivity.class.getName(), publish.getComponent().getClassName());
        TagItem tag = (TagItem) publish.getSerializableExtra("fromTag");
        assertEquals("1", tag.getTagId());
        assertEquals("雾港灯塔", tag.getTagName());

        // The tag line opens the book's own page, carrying the same novel_id.
        Screens.tap(circle.findViewById(R.id.tv_tag));
        assertEquals("1", nextStarted().getStringExtra("novel_id"));
    }

    @Test
    public void followNeedsAnAccount() throws Exception {
        // No account is signed in here, so the follow fails with a toast while the count and the
        // button keep their earlier state.
        HubCircleActivity circle = open();
        waitFor("关注：40    帖子：2");
        Screens.tap(circle.findViewById(R.id.follow_button));
        waitToast("关注失败！");
        assertTrue(shows("关注：40    帖子：2"));
        assertFalse(shows("已关注"));
    }

    @Test
    public void failedUnfollowKeepsTheCount() throws Exception {
        signIn("13800000002");
        HubCircleActivity circle = open();
        waitFor("关注：40    帖子：2");
        Screens.tap(circle.findViewById(R.id.follow_button));
        waitFor("关注：41    帖子：2");
        // Clearing the account after a successful follow makes the later unfollow fail. The screen
        // must then still show 41 followers and 已关注 rather than assume the unfollow worked.
        AccountManager.getInstance().clearAccount(); // signed out meanwhile
        Screens.tap(circle.findViewById(R.id.follow_button));
        click("不再关注");
        waitToast("取消关注失败！");
        assertTrue(shows("关注：41    帖子：2"));
        assertTrue(shows("已关注"));
    }
}
