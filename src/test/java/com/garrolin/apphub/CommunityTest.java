/*
 * Hosts the community tab and a channel's feed in a plain screen and checks the tab titles, the
 * publish button with and without a reader, and a feed's likes, opening, deleting, reporting,
 * paging and reloading. Rows are found by their text, results are read from the screen and from
 * the backend store, and reloads are asked for by posting event 25 on EventBus.
 */
package com.garrolin.apphub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphub.ui.activity.HubPublishActivity;
import com.garrolin.apphub.ui.activity.PostDetailActivity;
import com.garrolin.apphub.ui.adapters.BlogAdapter;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libservice.ui.activity.LoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.minoto.mjxs.Screens;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The community tab (/community/fragment/community) and a channel's feed (/community/fragment/community_child). */
@Config(qualifiers = "h1600dp")
public class CommunityTest extends HubTestCase {

    @Test
    public void tabsAndThePublishButton() throws Exception {
        AppCompatActivity host = host((Fragment) ARouter.getInstance().build("/community/fragment/community").navigation());
        ViewPager pager = host.findViewById(R.id.vp_community);
        // The pager gets its adapter only once the channels have loaded, so both the adapter and
        // the count of 5 are polled.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 5; i++) titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        assertEquals(List.of("推荐", "悬疑", "玄幻", "书单", "言情"), titles); // the book lists' tab goes in at index 3
        waitFor("第三章的结尾太好了，原来灯塔本身就是那张船票。"); // the default channel's feed

        Screens.tap(host.findViewById(R.id.iv_add)); // not signed in: to the sign-in page, no dialog
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(shows("发帖子"));

        signIn("13800000001");
        Screens.tap(host.findViewById(R.id.iv_add));
        // Signed in, the add button opens the choice, and its post entry starts the publish page.
        click("发帖子");
        assertEquals(HubPublishActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void feedLikeOpenDeleteAndReport() throws Exception {
        String me = signIn("13800000001"); // wrote posts 5001 and 5003
        // Each feed test hosts page index 0, the page the reload event with data 0 addresses.
        host((Fragment) ARouter.getInstance().build("/community/fragment/community_child")
                .withInt("channel", 1).withInt("index", 0).withString("title", "推荐").navigation());
        waitFor("有人猜到归燕号上为什么一个人都没有吗？我觉得船员们都回家了。");
        assertTrue(shows("最新") && shows("最热")); // the channel's sort chips

        tapIn("有人猜到归燕号上为什么一个人都没有吗？我觉得船员们都回家了。", R.id.rl_like);
        // A like is stored as reader id, kind and target id joined by '|', so this key means this
        // reader liked post 5002.
        waitUntil(() -> backend.store().likes.contains(me + "|post|5002"));
        // rowShows matches any one text in the row, so the like count is checked as its own text,
        // here going from 5 to 6.
        waitUntil(() -> rowShows("有人猜到归燕号上为什么一个人都没有吗？我觉得船员们都回家了。", "6"));
        tapIn("有人猜到归燕号上为什么一个人都没有吗？我觉得船员们都回家了。", R.id.rl_like); // and back
        waitUntil(() -> rowShows("有人猜到归燕号上为什么一个人都没有吗？我觉得船员们都回家了。", "5"));
        assertFalse(backend.store().likes.contains(me + "|post|5002"));

        Screens.tap(row("归山这个剑名取得真好，等北岭那一章。"));
        Intent open = nextStarted();
        assertEquals(PostDetailActivity.class.getName(), open.getComponent().getClassName());
        // The row carries its post id to the detail page in the postId extra.
        assertEquals(5003, open.getExtras().getInt("postId"));

        tapIn("归山这个剑名取得真好，等北岭那一章。", R.id.iv_option); // one's own: delete
        click("删除");
        waitUntil(() -> !shows("归山这个剑名取得真好，等北岭那一章。"));
        assertTrue(backend.store().posts.stream().noneMatch(p -> p.get("postId").getAsInt() == 5003));

        tapIn("有人猜到归燕号上为什么一个人都没有吗？我觉得船员们都回家了。", R.id.iv_option); // another's: report
        click("举报");
        report(R.id.tv_3, R.id.tv_report);
        waitToast("举报成功,系统将会核实处理");
        // The report record ends with the reported post's id, 5002.
        assertTrue(backend.store().reports.contains(me + "|3|5002"));
        tapIn("有人猜到归燕号上为什么一个人都没有吗？我觉得船员们都回家了。", R.id.iv_option); // a second time: refused
        click("举报");
        report(R.id.tv_3, R.id.tv_report);
        waitToast("举报失败，请稍后再试");
    }

    @Test
    public void feedPagesAndRefreshes() throws Exception {
        for (int i = 1; i <= 16; i++) { // 19 posts in all: a page of 15, then 4
            // deepCopy gives each added post its own JSON tree, so setting its fields leaves the
            // copied post untouched.
            JsonObject p = backend.store().posts.get(0).deepCopy();
            p.addProperty("postId", 6000 + i);
            p.addProperty("createTime", "2024-04-" + (10 + i) + " 08:00:00");
            p.addProperty("postContent", "旧帖 " + i);
            backend.store().posts.add(p);
        }
        AppCompatActivity host = host((Fragment) ARouter.getInstance().build("/community/fragment/community_child")
                .withInt("channel", 1).withInt("index", 0).withString("title", "推荐").navigation());
        RecyclerView list = host.findViewById(R.id.rvList);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 16); // header + 15 (+ footer)
        // An exact match is needed: contains() would also match 旧帖 10 to 旧帖 16, which start with
        // 旧帖 1.
        assertFalse(showsText("旧帖 1"));
        // Scrolling to the last item asks the feed for its next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // to the end: the next page
        // getData() counts posts only, unlike getItemCount(), which also counts header and footer:
        // 15 plus 4 makes 19.
        waitUntil(() -> ((BlogAdapter) list.getAdapter()).getData().size() == 19);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> showsText("旧帖 1"));

        backend.store().posts.removeIf(p -> p.get("postId").getAsInt() > 6000); // reloaded: the first page anew
        EventBus.getDefault().post(new MyEvent<>(25, 0)); // the tab asks its page 0 to reload
        // With the 16 added posts removed, 3 remain, and the reloaded first page holds just those.
        waitUntil(() -> ((BlogAdapter) list.getAdapter()).getData().size() == 3);
    }

    @Test
    public void aPictureOfUnknownSizeAndOwnPostDeletedAfterTheFeedReloads() throws Exception {
        signIn("13800000001"); // wrote posts 5001 and 5003
        host((Fragment) ARouter.getInstance().build("/community/fragment/community_child")
                .withInt("channel", 1).withInt("index", 0).withString("title", "推荐").navigation());
        waitFor("第三章的结尾太好了，原来灯塔本身就是那张船票。");
        tapIn("第三章的结尾太好了，原来灯塔本身就是那张船票。", R.id.iv_option); // one's own: the sheet is open

        // Added while the option sheet of the reader's own post is open, so the reload below
        // shifts the rows under it.
        JsonObject p = backend.store().posts.get(1).deepCopy(); // meanwhile another reader posts a picture
        p.addProperty("postId", 6001);
        p.addProperty("createTime", "2024-06-01 08:00:00");
        p.addProperty("postContent", "雾港的灯塔，拍到了。");
        JsonObject picture = new JsonObject(); // its size not known: 0 by 0
        // The picture's address is built from the app.server.url system property.
        picture.addProperty("fileUrl", System.getProperty("app.server.url") + "static/splash.png");
        // Width and height are the strings 0, so the feed cannot size the picture from the data.
        picture.addProperty("width", "0");
        picture.addProperty("height", "0");
        JsonArray urls = new JsonArray();
        urls.add(picture);
        p.add("urls", urls);
        backend.store().posts.add(p);
        EventBus.getDefault().post(new MyEvent<>(25, 0)); // the feed reloads: one row more above
        waitFor("雾港的灯塔，拍到了。");

        // The sheet opened before the reload still acts on the post it was opened for, though the
        // rows moved down by one.
        click("删除");
        waitUntil(() -> !shows("第三章的结尾太好了，原来灯塔本身就是那张船票。"));
        assertTrue(shows("有人猜到归燕号上为什么一个人都没有吗？我觉得船员们都回家了。")); // the row now at its old place stays
        assertTrue(shows("雾港的灯塔，拍到了。"));
    }

    /**
     * Wraps the checked exception of the row lookup in an AssertionError, so it can be called from
     * the lambdas given to waitUntil.
     */
    private static boolean rowShows(String row, String text) {
        try {
            return Screens.texts(row(row)).contains(text);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
