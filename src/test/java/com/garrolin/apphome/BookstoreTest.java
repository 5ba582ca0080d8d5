/*
 * Drives the home screen's bookstore tab against a local backend whose channel data a test may
 * edit before a refresh. The tests check the channel tabs and the search entry, and that a pull to
 * refresh picks up a changed book order or region order. They also check that the new-user gift
 * opens its page and stays dismissed on reopening, that every region style renders with items, and
 * that a region's "更多" opens a paged list.
 */
package com.garrolin.apphome;

import static com.garrolin.apphome.HomeActivityTest.openHome;
import static com.garrolin.apphome.HomeActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.apphome.components.shop.ShopBannerSimpleView;
import com.garrolin.apphome.components.shop.ShopBannerView;
import com.garrolin.apphome.components.shop.ShopDoubleView;
import com.garrolin.apphome.components.shop.ShopGalleryView;
import com.garrolin.apphome.components.shop.ShopGridView;
import com.garrolin.apphome.components.shop.ShopLineView;
import com.garrolin.apphome.components.shop.ShopLinearView;
import com.garrolin.apphome.components.shop.ShopMangaView;
import com.garrolin.apphome.components.shop.ShopNineView;
import com.garrolin.apphome.components.shop.ShopPlusOneView;
import com.garrolin.apphome.components.shop.ShopRecView;
import com.garrolin.apphome.components.shop.ShopSixView;
import com.garrolin.apphome.components.shop.ShopTabView;
import com.garrolin.apphome.components.shop.ShopThreeView;
import com.garrolin.apphome.ui.activity.HomeActivity;
import com.garrolin.apphome.ui.activity.HomeMoreActivity;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;
import com.orhanobut.hawk.Hawk;
import com.youth.banner.Banner;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;

/** The bookstore tab: its channels, search box, new-user gift, one channel's regions by style, and "更多". */
public class BookstoreTest extends AppTestCase {

    @Test
    public void channelsRefreshAndTheSearchBoxOpensSearch() throws Exception {
        HomeActivity home = openHome();
        assertTrue(texts().contains("精选 | 男生 | 女生"));
        // a pull to refresh reloads the channel on screen: a book the server put first in a region shows first
        backend.store().channels.get(0).getAsJsonArray("regions").get(1).getAsJsonObject().getAsJsonArray("bookIds").set(0, new JsonPrimitive(24));
        ((MyRefresh) home.findViewById(R.id.mFreshView)).autoRefresh();
        // Advancing the main looper's clock by two seconds lets the refresh's delayed steps run
        // before the test waits on the new content.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Book 24 now leads the second region, so its title must follow straight after that
        // region's header and "更多".
        waitUntil(() -> texts().contains("编辑推荐 | 更多 | 大漠孤烟"));

        Screens.tap(home.findViewById(R.id.ll_search));
        Intent search = nextStarted();
        assertEquals("com.garrolin.apphome.ui.activity.HomeSearchActivity", search.getComponent().getClassName());
        // The search screen is told which tab it was opened from.
        assertEquals("书城", search.getStringExtra("from"));
    }

    @Test
    public void aRefreshWithTheRegionsReorderedDrawsEachByItsStyle() throws Exception {
        HomeActivity home = openHome();
        // Regions sit in one container in server order, with the banner at index 0; the banner's
        // parent is taken as that container.
        ViewGroup content = (ViewGroup) Screens.find(ShopBannerView.class).getParent();
        assertTrue(content.getChildAt(1) instanceof ShopNineView);
        // 编辑推荐 (nine) and 完本佳作 (linear) change places: as many regions as before
        JsonArray regions = backend.store().channels.get(0).getAsJsonArray("regions");
        // Swapping entries 1 and 2 keeps the region count the same, so only the order changes.
        JsonElement second = regions.get(1);
        regions.set(1, regions.get(2));
        regions.set(2, second);
        ((MyRefresh) home.findViewById(R.id.mFreshView)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Index 1 now holds the linear style and index 2 the nine style, the reverse of before.
        waitUntil(() -> content.getChildAt(1) instanceof ShopLinearView);
        assertTrue(content.getChildAt(2) instanceof ShopNineView);
    }

    @Test
    public void theNewUserGiftOpensItsPageAndStaysClosed() throws Exception {
        Hawk.put("androidId", "5a1e0c3b9d2f4e61"); // the device id the launcher stores: the guest user is known by it
        HomeActivity home = openHome();
        waitUntil(() -> home.findViewById(R.id.rl_gift).getVisibility() == View.VISIBLE);
        Screens.tap(home.findViewById(R.id.iv_gift));
        assertTrue(nextStarted().getStringExtra("url").endsWith("/activity_2022/new_user_gift"));

        Screens.tap(home.findViewById(R.id.iv_close));
        assertEquals(View.GONE, home.findViewById(R.id.rl_gift).getVisibility());
        // A second home screen is opened after the close to show that the dismissal is remembered.
        // The short sleep and one pass through waitUntil give its start-up work time to bring the
        // gift back if it would.
        HomeActivity again = openHome();
        Thread.sleep(500);
        waitUntil(() -> true);
        assertEquals(View.GONE, again.findViewById(R.id.rl_gift).getVisibility());
    }

    /**
     * The item count of a region's inner list; more than one means the style drew a real list.
     */
    private static int items(View shop) {
        RecyclerView list = shop.findViewById(R.id.rv_list);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void aChannelDrawsEachRegionByItsStyleAndItsItemsJump() throws Exception {
        openHome();
        // All eleven list-based styles must be present on the first channel and hold more than one
        // item.
        Class<?>[] lists = {ShopTabView.class, ShopNineView.class, ShopDoubleView.class, ShopPlusOneView.class, ShopGridView.class,
                ShopLinearView.class, ShopSixView.class, ShopRecView.class, ShopThreeView.class, ShopLineView.class, ShopMangaView.class};
        for (Class<?> style : lists) {
            View shop = Screens.find(style);
            assertNotNull(style.getSimpleName(), shop);
            assertTrue(style.getSimpleName(), items(shop) > 1);
        }
        // The three carousel styles are checked through their banner's page count instead of an
        // inner list.
        for (Class<?> style : new Class<?>[] {ShopBannerView.class, ShopBannerSimpleView.class, ShopGalleryView.class}) {
            View shop = Screens.find(style);
            assertNotNull(style.getSimpleName(), shop);
            assertTrue(style.getSimpleName(), ((Banner<?, ?>) shop.findViewById(R.id.banner)).getRealCount() > 1);
        }
        // section titles, and the countdown of a timed region (2 hours on the stand-in)
        String texts = texts();
        assertTrue(texts.contains("编辑推荐 | 更多"));
        // The hour field may read 02 or 01, depending on how long the test has run, so the pattern
        // allows both; minutes and seconds match any two digits.
        assertTrue(texts.matches(".*热门连载 \\| 0[12] \\| : \\| \\d\\d \\| : \\| \\d\\d \\| 更多.*"));

        // a book's tap jumps by its connType ("5": the book's page), labelled with the channel and region
        RecyclerView linear = Screens.find(ShopLinearView.class).findViewById(R.id.rv_list);
        Screens.tap(linear.getChildAt(0));
        Intent book = nextStarted();
        // The first linear book carries novel_id 1, and its title_from is the channel name and the
        // region name joined by an underscore.
        assertEquals("1", book.getStringExtra("novel_id"));
        assertEquals("精选_完本佳作", book.getStringExtra("title_from"));
    }

    @Test
    public void moreOpensTheRegionsPagedList() throws Exception {
        openHome();
        View rec = Screens.find(ShopRecView.class); // 新书抢先: 17 books
        Screens.tap(rec.findViewById(R.id.ll_more));
        Intent more = nextStarted();
        assertEquals("新书抢先", more.getStringExtra("title"));
        // The region's title and id travel as extras; the test then starts HomeMoreActivity with
        // that same intent.
        assertEquals(107, more.getIntExtra("regionId", 0));
        HomeMoreActivity activity = start(HomeMoreActivity.class, more);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Fifteen or more rows mark the first page as loaded; scrolling to position 14 then
        // reaches its end and brings the next page.
        waitUntil(() -> list.getAdapter().getItemCount() >= 15);
        assertTrue(texts().contains("新书抢先"));
        assertTrue(texts().contains("星海拾荒人"));
        // the second page comes as the list reaches its end
        list.scrollToPosition(14);
        waitUntil(() -> texts().contains("深夜电台"));

        Screens.tap(list.getChildAt(0));
        // A tap on the first row opens that book by its novel_id, as the store regions do.
        assertEquals("6", nextStarted().getStringExtra("novel_id"));
    }
}
