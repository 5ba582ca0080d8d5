/*
 * Covers the home screen's 分类 tab and the rank screen opened by route. The category grid starts
 * the library with the picked type. The rank tabs filter books by category and by a week or month
 * count. The rank screen reads its rank, count type and category from route extras, and when
 * offline it shows a retry that loads once the backend is back.
 */
package com.garrolin.apphome;

import static com.garrolin.apphome.HomeActivityTest.openHome;
import static com.garrolin.apphome.HomeActivityTest.settle;
import static com.garrolin.apphome.HomeActivityTest.tapText;
import static com.garrolin.apphome.HomeActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphome.ui.activity.HomeActivity;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;

import org.junit.Before;
import org.junit.Test;

/** The 分类 tab (local category grid, rank tabs, ranked lists with the count-type picker) and the rank screen. */
public class CategoryTabTest extends AppTestCase {

    /**
     * Looks up a RecyclerView under a given root, so lookups stay within the 分类 page rather than
     * the whole activity.
     */
    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    @Test
    public void categoriesOpenTheLibraryAndRanksListByCountType() throws Exception {
        HomeActivity home = openHome();
        Screens.tap(home.findViewById(R.id.ll_sort));
        settle(() -> texts().contains("分类 | 人气榜 | 新书榜 | 完本榜 | 字数榜"));
        settle(() -> texts().contains("玄幻 | 都市 | 悬疑"));
        // The page is reached as the parent of its divider line, which gives the root for the
        // lists below.
        View sort = (View) home.findViewById(R.id.view_line).getParent(); // the 分类 tab's page
        RecyclerView params = list(sort, R.id.rv_params);
        Screens.tap(params.getChildAt(0));
        assertEquals("11", nextStarted().getStringExtra("type"));

        // a rank: all categories, its count types, its books by heat over the week
        Screens.tap(list(sort, R.id.rv_tab).getChildAt(1));
        // The rank tab at index 1, the popularity rank, has just been tapped; its first book
        // showing marks the list as loaded.
        settle(() -> texts().contains("荒古剑尊"));
        assertTrue(texts().contains("全部 | 玄幻 | 都市 | 悬疑"));
        assertTrue(texts().contains("按阅读热度排行 | 周榜"));
        // Each row gives the name, author, category, price label and the heat for the current
        // count type; the month row's number is larger.
        assertTrue(texts().contains("荒古剑尊 | 叶孤城 |  · 玄幻 | 全本8折 | 9900"));

        // the count-type picker: the books by their heat over the month
        Screens.click("周榜");
        // The picker opens on the current count type, and the month option is then chosen.
        Screens.click("月榜");
        settle(() -> texts().contains("荒古剑尊 | 叶孤城 |  · 玄幻 | 全本8折 | 38800"));
        assertTrue(texts().contains("按阅读热度排行 | 月榜"));

        // one category: only its books
        tapText("悬疑");
        settle(() -> texts().contains("雾港灯塔"));
        assertFalse(texts().contains("荒古剑尊"));
        Screens.tap(list(sort, R.id.rv_list).getChildAt(0));
        Intent book = nextStarted();
        // The book page is told that it came from the category ranks and which rank tab was
        // active.
        assertEquals("分类榜单", book.getStringExtra("page_from"));
        assertEquals("人气榜", book.getStringExtra("title_from"));
    }

    @Test
    public void theRankScreenOpensOnThePreselectedRankCountAndCategory() throws Exception {
        // Opens on the 完本榜 rank ("end"), the all-time count ("3", shown as 总榜) and category "13".
        ARouter.getInstance().build("/home/rank").withString("rankCode", "end").withString("countType", "3")
                .withString("classifyId", "13").navigation();
        Activity rank = startNext();
        RecyclerView books = rank.findViewById(R.id.rv_list);
        settle(() -> books.getAdapter().getItemCount() > 0);
        settle(() -> texts().contains("深夜电台"));
        // finished mystery books only (雾港灯塔, 长街夜行, 深夜电台), by heat over all time
        assertEquals(3, books.getAdapter().getItemCount());
        assertTrue(texts().contains("已完结的好书 | 总榜 | 1. | 深夜电台 | 林听潮 |  · 推理悬疑 | 免费 | 336000 | 2. | 雾港灯塔"));
        RecyclerView tabs = rank.findViewById(R.id.rv_tab);
        assertEquals(View.VISIBLE, tabs.getChildAt(2).findViewById(R.id.iv_bg).getVisibility()); // 完本榜
    }

    @Test
    public void theRankScreenOfflineShowsTheErrorAndItsRetryLoads() throws Exception {
        // The port is read before the backend stops, so that it can come back at the same address
        // the app was given.
        int port = java.net.URI.create(System.getProperty("app.server.url")).getPort();
        backend.stop();
        ARouter.getInstance().build("/home/rank").navigation();
        Activity rank = startNext();
        View retry = rank.findViewById(R.id.stateView).findViewById(R.id.tv_retry);
        // While offline, the state view's retry button shows once the request fails.
        settle(retry::isShown);
        backend.start(port);
        Screens.tap(retry);
        settle(() -> texts().contains("荒古剑尊"));
        assertTrue(texts().contains("全部 | 玄幻 | 都市 | 悬疑"));
    }
}
