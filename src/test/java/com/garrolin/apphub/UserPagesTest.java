/*
 * Covers the user page and the lists reached from it. An author's page leads with works and a
 * reader's with the shelf. Following, a single report and the publish shortcut are checked on the
 * author page, and the post and book-list fragments are hosted straight from their routes. A
 * failed next page is retried after the backend is stopped and restarted on the same port. Fans,
 * follows and the medal wall complete the set, including an unknown user id.
 */
package com.garrolin.apphub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphub.ui.activity.HomePageActivity;
import com.garrolin.apphub.ui.activity.HubFollowActivity;
import com.garrolin.apphub.ui.activity.HubMedalActivity;
import com.garrolin.apphub.ui.activity.HubPublishActivity;
import com.garrolin.apphub.ui.adapters.BlogAdapter;
import com.google.gson.JsonObject;
import com.minoto.mjxs.Screens;

import org.junit.Test;

import java.net.URI;

/** The user page (/community/user/page) with its tabs, the user's posts and book lists by route, fans, follows and the medal wall. */
@org.robolectric.annotation.Config(qualifiers = "h1600dp")
public class UserPagesTest extends HubTestCase {

    /**
     * Opens the user page with the id as a String extra named user_id and returns the launched
     * activity.
     */
    private HomePageActivity page(String userId) throws Exception {
        ARouter.getInstance().build("/community/user/page").withString("user_id", userId).navigation();
        return startNext();
    }

    @Test
    public void authorPageShowsWorksFollowsReportsAndPublishes() throws Exception {
        signIn("13800000001"); // follows 林听潮
        HomePageActivity page = page("1003");
        // Waits for the profile text, then for the first work; an author's page leads with the 作品
        // tab.
        waitFor("写海边故事的人");
        waitFor("雾港灯塔"); // the author's works (作品)
        assertTrue(shows("作品"));

        assertEquals("已关注", text(page.findViewById(R.id.tv_follow)));
        // Unfollowing asks for confirmation first, after which the label reads 关注; the second tap
        // follows again and is not confirmed.
        Screens.tap(page.findViewById(R.id.view_follow));
        Screens.click("不再关注"); // asked first
        waitUntil(() -> "关注".equals(text(page.findViewById(R.id.tv_follow))));
        later();
        Screens.tap(page.findViewById(R.id.view_follow));
        waitUntil(() -> "已关注".equals(text(page.findViewById(R.id.tv_follow))));

        Screens.tap(page.findViewById(R.id.iv_option));
        Screens.click("举报");
        report();
        // The backend records each report as a pipe-joined key that starts with the reporter 1001
        // and ends with the reported user 1003.
        waitUntil(() -> backend.store().reports.contains("1001|5|1003"));
        later();
        Screens.tap(page.findViewById(R.id.iv_option));
        Screens.click("举报");
        report();
        // A second report of the same user by the same reporter is refused, which is seen here
        // only as the failure toast.
        waitUntil(() -> "举报失败，请稍后再试".equals(lastToast())); // once only

        later();
        Screens.tap(page.findViewById(R.id.iv_add));
        // The publish page is checked only by its intent's component and is not started.
        Intent publish = nextStarted();
        assertEquals(HubPublishActivity.class.getName(), publish.getComponent().getClassName());
    }

    @Test
    public void readerPageShowsTheShelfAndPostsAndListsByRoute() throws Exception {
        signIn("13800000001");
        // User 1002 is a reader, so the page leads with the 书架 shelf tab instead of works.
        page("1002");
        waitFor("晚风里的便利店"); // 书架: the reader's shelf
        assertTrue(shows("书架"));

        // The user's post list is a Fragment taken from the router with an int userId and hosted
        // on an activity of its own.
        host((Fragment) ARouter.getInstance().build("/community/user/blog").withInt("userId", 1001).navigation());
        waitFor("第三章的结尾太好了，原来灯塔本身就是那张船票。");
        tapIn("第三章的结尾太好了，原来灯塔本身就是那张船票。", R.id.rl_like);
        // Liking adds a key of liker, kind and post id to the backend's likes.
        waitUntil(() -> backend.store().likes.contains("1001|post|5001"));

        host((Fragment) ARouter.getInstance().build("/community/user/collection").withInt("userId", 1002).navigation());
        waitFor("雨夜里读的悬疑书");
        tapIn("雨夜里读的悬疑书", R.id.tv_star);
        // After one tap, the book list's star count reads 10.
        waitUntil(() -> "10".equals(textIn("雨夜里读的悬疑书", R.id.tv_star)));
    }

    @Test
    public void aNextPageThatFailsIsAskedAgain() throws Exception {
        for (int i = 1; i <= 14; i++) { // 16 posts by 1001: a page of 15, then its oldest post
            // Each copy clones the first stored post and overrides its id, time and text: ids 6001
            // to 6014, day of month 11 to 24, and texts 新帖 1 to 新帖 14.
            JsonObject p = backend.store().posts.get(0).deepCopy();
            p.addProperty("postId", 6000 + i);
            p.addProperty("createTime", "2024-06-" + (10 + i) + " 08:00:00");
            p.addProperty("postContent", "新帖 " + i);
            backend.store().posts.add(p);
        }
        AppCompatActivity host = host((Fragment) ARouter.getInstance().build("/community/user/blog").withInt("userId", 1001).navigation());
        RecyclerView list = host.findViewById(R.id.rv_list);
        BlogAdapter adapter = (BlogAdapter) list.getAdapter();
        // The first page holds 15 of the 16 posts.
        waitUntil(() -> adapter.getData().size() == 15);

        // The port is kept so the backend can be started again at the same address the app was set
        // up with.
        int port = URI.create(System.getProperty("app.server.url")).getPort();
        int failed = com.chad.library.R.id.load_more_load_fail_view; // the list's foot, where the next page failed
        backend.stop(); // the network drops as the next page is asked for
        // Scrolling to the last row asks for the next page while the backend is down, which brings
        // up the list library's load-more failure view.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> host.findViewById(failed) != null && host.findViewById(failed).isShown());
        backend.start(port);
        // The parent of the failure view, the footer, is what gets tapped to retry.
        Screens.tap((View) host.findViewById(failed).getParent()); // tapped to try again
        // The retry fetches the one missing post: 15 + 1 = 16.
        waitUntil(() -> adapter.getData().size() == 16);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The last row is the oldest post, the original, whose text is waited for.
        waitFor("第三章的结尾太好了，原来灯塔本身就是那张船票。");
    }

    @Test
    public void fansFollowBackAndFollowsAreTakenBack() throws Exception {
        signIn("13800000001");
        // Fans and follows of user 1001 are opened with an int user_id extra.
        ARouter.getInstance().build("/community/fans").withInt("user_id", 1001).navigation();
        startNext();
        waitFor("晚风读者");
        tapIn("晚风读者", R.id.tv_follow);
        // Following a fan back turns their button to 已关注.
        waitUntil(() -> "已关注".equals(textIn("晚风读者", R.id.tv_follow)));

        ARouter.getInstance().build("/community/follow").withInt("user_id", 1001).navigation();
        HubFollowActivity follows = startNext();
        waitFor("林听潮");
        tapIn("林听潮", R.id.tv_follow);
        // On the follows list a tap unfollows at once, with no confirmation, unlike on the user
        // page.
        waitUntil(() -> "关注".equals(textIn("林听潮", R.id.tv_follow)));

        ((ViewPager) follows.findViewById(R.id.vpFollow)).setCurrentItem(1);
        waitFor("#悬疑");
        assertTrue(shows("雾港灯塔的圈子"));
        tapIn("#悬疑", R.id.tv_follow);
        waitUntil(() -> "关注".equals(textIn("#悬疑", R.id.tv_follow)));
        tapIn("#悬疑", R.id.tv_follow); // the stand-in toggles: followed again
        waitUntil(() -> "已关注".equals(textIn("#悬疑", R.id.tv_follow)));
    }

    @Test
    public void medalWallAndAnUnknownUser() throws Exception {
        // The medal wall of user 1001 lists two medals, matching the count in its 勋章墙(2) title.
        ARouter.getInstance().build("/community/user/medal").withInt("user_id", 1001).navigation();
        HubMedalActivity wall = startNext();
        waitFor("书评新星");
        assertTrue(shows("连续签到七天") && shows("勋章墙(2)"));

        ARouter.getInstance().build("/community/user/medal").withInt("user_id", 4242).navigation();
        startNext();
        // An unknown id brings the server's error as a toast that names the id.
        waitUntil(() -> "用户不存在: 4242".equals(lastToast()));
        // After the failed load, the first wall's list is still shown.
        assertTrue(wall.findViewById(R.id.rv_list).isShown());
    }
}
