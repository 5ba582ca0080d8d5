/*
 * Tests the shelf tab against the backend store's shelf data: sort orders, opening books, the
 * offline copy, the per-book options sheet, member tags and groups. Each test signs a user in,
 * hosts the tab through its route, finds the child list fragment and polls the adapter until its
 * rows match a compact text form. The static helpers are also used by the other shelf tests for
 * hosting routes, tapping visible text in any window and laying a row out so it can be tapped.
 * Some tests change the backend shelf set or the sort setting before the tab opens, so that its
 * first load shows the expected rows.
 */
package com.garrolin.appuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.userinterfaces.adapters.ShelfAdapter;
import com.garrolin.appuser.userinterfaces.fragments.ShelfChildFragment;
import com.garrolin.libbase.utils.event.EventPoster;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.helpers.manager.ClickThrottle;
import com.garrolin.libservice.helpers.manager.SettingsManager;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.util.file.LocalFileUtil;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The shelf tab (/user/fragment/shelf and its list /user/fragment/shelf_child) against the stand-in's shelf. */
public class ShelfTest extends AppTestCase {

    /** Signs in user 1001 of users.json (books 1 and 3 on the shelf) and returns them. */
    JsonObject signIn() {
        JsonObject user = backend.store().users.get(1001);
        // The token that login returns for this user is put into AccountManager, so the app's
        // later requests run as that user.
        AccountManager.getInstance().setToken(backend.store().login(user));
        return user;
    }

    /**
     * Waits until the shelf tab has added a child fragment, then treats the first child as the
     * list page; the cast fails if it is some other fragment type.
     */
    static RecyclerView listView(Fragment shelfTab) throws InterruptedException {
        waitUntil(() -> !shelfTab.getChildFragmentManager().getFragments().isEmpty());
        ShelfChildFragment child = (ShelfChildFragment) shelfTab.getChildFragmentManager().getFragments().get(0);
        return child.getView().findViewById(R.id.rv_list);
    }

    static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (Shelf s : ((ShelfAdapter) rv.getAdapter()).getData()) {
            // Encodes a row as text: the add tile is "+", a recommended book gets "rec:", a pinned
            // entry "^", then the name; a group adds its child count, so a pinned group named 雨夜
            // holding one book reads "^雨夜(1)".
            String name = s.isBtnAdd() ? "+" : (s.isRec() ? "rec:" : "") + (s.isTop() ? "^" : "") + s.getBookName();
            out.add(s.isGroup() ? name + "(" + s.getChildList().size() + ")" : name);
        }
        return out;
    }

    /**
     * Polls until the rows match exactly; if the wait fails, the same comparison is repeated with
     * assertEquals so the failure prints both lists instead of a bare timeout.
     */
    static void waitFor(RecyclerView rv, String... names) throws InterruptedException {
        List<String> want = List.of(names);
        try {
            waitUntil(() -> want.equals(names(rv)));
        } catch (AssertionError e) {
            assertEquals(want, names(rv));
        }
    }

    /** The row of the book (or group) with this name (null: the add tile): its view, laid out on screen. */
    static View row(RecyclerView rv, String name) {
        List<Shelf> data = ((ShelfAdapter) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (name == null ? data.get(i).isBtnAdd() : name.equals(data.get(i).getBookName())) {
                // Adapter positions count header views before the data, so data index 0 with one
                // header is adapter position 1.
                int position = i + ((ShelfAdapter) rv.getAdapter()).getHeaderLayoutCount();
                // Scrolling, then a fixed 480 by 4000 measure and layout, makes the RecyclerView
                // bind a holder for this position before it is looked up.
                rv.scrollToPosition(position);
                rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 480, 4000);
                return rv.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        // Reached only when no data row matched; the message carries the current rows for
        // diagnosis.
        throw new AssertionError("no row " + name + " in " + names(rv));
    }

    /** Taps the text as a finger would, on the topmost window showing it: the first clickable view under it (the text or a row around it). */
    /** The route's fragment in a plain screen, as the home screen hosts its tabs. */
    static Fragment open(String path) {
        // ARouter builds whatever is registered under the path; a null result fails the assert,
        // with the path as its message.
        Fragment fragment = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).navigation();
        assertNotNull(path, fragment);
        androidx.appcompat.app.AppCompatActivity host = start(androidx.appcompat.app.AppCompatActivity.class, new Intent()); // destroyed after the test
        // commitNow runs the transaction right away instead of queueing it on the main looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static void click(String text) throws Exception {
        for (int i = 0; i < 300; i++) { // what shows after a reply: 3 s at most
            // Each round first idles the main looper, so posted work such as a dialog opening is
            // on screen before the search.
            shadowOf(Looper.getMainLooper()).idle();
            List<View> windows = new ArrayList<>(Screens.windows());
            java.util.Collections.reverse(windows); // the topmost first
            for (View window : windows) {
                View found = find(window, text);
                if (found != null) {
                    while (!found.isClickable()) found = (View) found.getParent();
                    Screens.tap(found);
                    return;
                }
            }
            // The short sleep lets work on other threads, such as network replies, finish before
            // the next round.
            Thread.sleep(10);
        }
        throw new AssertionError("nothing shows " + text);
    }

    private static View find(View view, String text) {
        // Only a shown TextView whose whole text equals the given text matches, searched depth
        // first in child order; a label that breaks across lines must be passed with its line
        // break, as in the auto-subscribe option below.
        if (view instanceof android.widget.TextView && view.isShown() && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** ClickThrottle (one tap a second) keeps the last tap's time for the whole run, while each test's clock starts anew. */
    static void noTapBefore() throws ReflectiveOperationException {
        // Sets the private field by reflection to a time far in the past; half of Long.MIN_VALUE
        // keeps any current time minus it from overflowing, which subtracting Long.MIN_VALUE
        // itself would do.
        java.lang.reflect.Field last = ClickThrottle.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(ClickThrottle.getInstance(), Long.MIN_VALUE / 2);
    }

    static void tap(View view) {
        Screens.tap(view);
    }

    /**
     * Taps the options icon inside the named row, which opens that book's or group's sheet.
     */
    static void options(RecyclerView rv, String name) {
        Screens.tap(row(rv, name).findViewById(R.id.iv_option));
    }

    @Test
    public void shelfShowsItsBooksSortedByUpdateOrRead() throws Exception {
        signIn();
        backend.store().shelf(backend.store().users.get(1001)).add(2); // put there during the run
        RecyclerView rv = listView(open("/user/fragment/shelf"));
        // recommended book first (not on the shelf, on sale), then by update time, the add tile last
        waitFor(rv, "rec:晚风里的便利店", "山河旧梦", "雾港灯塔", "青梅煮酒记", "+");

        click("最近阅读"); // the header's read / update tabs
        waitFor(rv, "rec:晚风里的便利店", "雾港灯塔", "山河旧梦", "青梅煮酒记", "+");
        // Choosing the read tab also stores the choice, turning sort-by-update off in settings.
        assertFalse(SettingsManager.getInstance().isSortByUpdate());

        backend.store().shelf(backend.store().users.get(1001)).add(4); // added elsewhere: a pull to refresh (event 116) shows it
        EventPoster.post(new MyEvent<>(116));
        // After the refresh the recommendation moves to 剑出北岭, and 晚风里的便利店 stays as a plain row.
        waitFor(rv, "rec:剑出北岭", "晚风里的便利店", "雾港灯塔", "山河旧梦", "青梅煮酒记", "+");
    }

    @Test
    public void openingABookAndOneTakenDown() throws Exception {
        JsonObject user = signIn();
        backend.store().shelf(user).add(26); // 旧城钟楼 is off sale
        // Any tap time left by an earlier test is cleared, so the first tap here is not dropped by
        // the one-second throttle.
        noTapBefore();
        RecyclerView rv = listView(open("/user/fragment/shelf"));
        // Only the presence of the off-sale book is awaited; the full row order does not matter in
        // this test.
        waitUntil(() -> names(rv).contains("旧城钟楼"));

        Screens.tap(row(rv, "旧城钟楼"));
        // Tapping an off-sale book shows a toast and starts nothing.
        waitUntil(() -> "书籍已下架".equals(lastToast()));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // taps closer than 1 s are dropped
        Screens.tap(row(rv, "雾港灯塔"));
        Intent reader = null;
        // Polls up to 500 times, 10 ms apart (about 5 s), treating a null from nextStarted as
        // nothing started yet.
        for (int i = 0; i < 500 && reader == null; i++) {
            reader = nextStarted();
            Thread.sleep(10);
        }
        assertNotNull(reader);
        // 雾港灯塔 is book 1, and the reader receives its id as a string extra.
        assertEquals("1", reader.getStringExtra("bookId"));
    }

    @Test
    public void offlineTheShelfComesFromTheLocalCopy() throws Exception {
        signIn();
        RecyclerView online = listView(open("/user/fragment/shelf"));
        waitFor(online, "rec:山河旧梦", "雾港灯塔", "青梅煮酒记", "+");
        Thread.sleep(300); // the copy is written off the main thread
        // With the backend stopped, the second open can only show what was saved on the device.
        backend.stop();
        RecyclerView offline = listView(open("/user/fragment/shelf"));
        // The offline rows keep the shelf's own books and the add tile, but no recommendation.
        waitFor(offline, "雾港灯塔", "青梅煮酒记", "+");
    }

    @Test
    public void bookOptionsSheet() throws Exception {
        JsonObject user = signIn();
        backend.store().shelf(user).add(27); // 限时花园: limit-free
        // Read-time order is set before the tab opens, so the first load already has the order
        // these waits expect.
        SettingsManager.getInstance().setSortUpdate(false);
        RecyclerView rv = listView(open("/user/fragment/shelf"));
        waitFor(rv, "rec:山河旧梦", "雾港灯塔", "青梅煮酒记", "限时花园", "+");

        options(rv, "青梅煮酒记");
        click("置顶");
        // Pinning moves the book to just after the recommendation and marks it with "^".
        waitFor(rv, "rec:山河旧梦", "^青梅煮酒记", "雾港灯塔", "限时花园", "+");

        options(rv, "雾港灯塔");
        click("开启自动\n订阅下一章");
        // The option label contains a line break, but the toast text does not.
        waitUntil(() -> "开启自动订阅下一章".equals(lastToast()));
        options(rv, "雾港灯塔");
        click("下载"); // its free chapters, written for reading offline
        waitUntil(() -> "已下载".equals(lastToast()));
        // The download must leave a non-empty chapter file at the path LocalFileUtil gives for
        // these arguments.
        assertTrue(LocalFileUtil.getOrCreateChapterFile("1", "103", 1, false, false).length() > 0);

        options(rv, "限时花园");
        click("下载");
        // The toast is read straight after the tap with no wait, so this refusal comes without a
        // server reply.
        assertEquals("限免书籍暂不支持下载", lastToast());
        options(rv, "限时花园");
        click("移出书架");
        waitFor(rv, "rec:山河旧梦", "^青梅煮酒记", "雾港灯塔", "+");
        // The removal reaches the backend: only books 1 and 3 remain in the user's shelf set.
        assertEquals(Set.of(1, 3), backend.store().shelf(user));
    }

    @Test
    public void theBooksTagsAndAMemberBookIsNotDownloaded() throws Exception {
        JsonObject user = backend.store().users.get(1002); // a member
        AccountManager.getInstance().setToken(backend.store().login(user));
        // The saved tab and a visit to the Mine page come first; that page's load sets the
        // membership flag awaited next.
        SettingsManager.getInstance().saveCurrentTab(3);
        open("/user/fragment/mine"); // where the app learns the membership
        waitUntil(() -> UserInfoManager.getInstance().isMember());
        backend.store().shelf(user).addAll(List.of(7, 9, 11)); // 异界药师 畅读, 都市小神医 0.6, 荒古剑尊 全本 0.8
        RecyclerView rv = listView(open("/user/fragment/shelf"));
        waitUntil(() -> names(rv).containsAll(List.of("异界药师", "都市小神医", "荒古剑尊")));
        // Each pair holds a book name and the exact text its tag view must show, spaces included.
        for (String[] tag : new String[][] {{"异界药师", "畅读"}, {"都市小神医", "6 折"}, {"荒古剑尊", "全本8折"}})
            assertEquals(tag[1], ((android.widget.TextView) row(rv, tag[0]).findViewById(R.id.tv_tag)).getText().toString());
        options(rv, "异界药师");
        click("下载");
        // As with the limit-free book, this refusal is read at once after the tap.
        assertEquals("畅读书籍暂不支持下载", lastToast());
    }

    /**
     * Idles the main looper so the name dialog is showing, types into the EditText that
     * Screens.find returns, then confirms.
     */
    static void name(String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) Screens.find(EditText.class)).setText(name);
        click("确定");
    }

    @Test
    public void groupsOnTheShelf() throws Exception {
        signIn();
        SettingsManager.getInstance().setSortUpdate(false);
        RecyclerView rv = listView(open("/user/fragment/shelf"));
        waitFor(rv, "rec:山河旧梦", "雾港灯塔", "青梅煮酒记", "+");

        click("新建分组");
        name("  ");
        // A name made only of spaces is refused on the spot, with no wait before the toast is
        // read.
        assertEquals("请输入分组名称", lastToast());
        name("收藏");
        waitUntil(() -> "创建分组成功".equals(lastToast()));
        click("新建分组");
        name("收藏");
        waitUntil(() -> "分组名称已存在".equals(lastToast())); // the stand-in refuses a second group of that name

        options(rv, "雾港灯塔");
        click("移至分组");
        click("收藏");
        click("完成");
        // Moving the book folds it into the group, whose row takes the book's place and shows a
        // count of one.
        waitFor(rv, "rec:山河旧梦", "收藏(1)", "青梅煮酒记", "+");
        // Data index 1 is the group row, directly after the recommended book.
        List<Shelf> group = ((ShelfAdapter) rv.getAdapter()).getData().get(1).getChildList();
        assertEquals("雾港灯塔", group.get(0).getBookName());

        options(rv, "收藏");
        click("重命名");
        name("雨夜");
        waitFor(rv, "rec:山河旧梦", "雨夜(1)", "青梅煮酒记", "+");

        options(rv, "雨夜");
        click("置顶");
        waitFor(rv, "rec:山河旧梦", "^雨夜(1)", "青梅煮酒记", "+");

        options(rv, "雨夜");
        click("管理");
        // The manage option opens GroupManageActivity instead of acting in the list.
        assertEquals(com.garrolin.appuser.userinterfaces.activity.GroupManageActivity.class.getName(), nextStarted().getComponent().getClassName());

        options(rv, "雨夜");
        click("解散分组"); // the books stay on the shelf
        waitFor(rv, "rec:山河旧梦", "雾港灯塔", "青梅煮酒记", "+");

        click("新建分组");
        name("读完");
        waitUntil(() -> "创建分组成功".equals(lastToast()));
        options(rv, "青梅煮酒记");
        click("移至分组");
        click("读完");
        click("完成");
        waitFor(rv, "rec:山河旧梦", "读完(1)", "雾港灯塔", "+"); // a group made now is the latest
        options(rv, "读完");
        click("删除"); // the group and its books leave the shelf
        waitFor(rv, "rec:山河旧梦", "雾港灯塔", "+");
        // Deleting the group also removed book 3 from the backend shelf, so only book 1 is left.
        assertEquals(Set.of(1), backend.store().shelf(backend.store().users.get(1001)));
    }
}
