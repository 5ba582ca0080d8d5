/*
 * Signs user 1001 in and drives three screens: the group screen, group manage mode and shelf
 * manage mode. Groups are built through the app's own ShelfChildModel against the backend, so the
 * screens load them as they would in use. Lists are compared by names(), which puts ^ before a
 * pinned book, so one list of strings covers both order and pin state. Each test then checks the
 * toast, the list on screen and, where it matters, the backend store's shelf or booklist.
 */
package com.garrolin.appuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appuser.server.entity.Group;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.userinterfaces.activity.GroupManageActivity;
import com.garrolin.appuser.userinterfaces.activity.ShelfRemoveActivity;
import com.garrolin.appuser.userinterfaces.activity.UserGroupActivity;
import com.garrolin.appuser.userinterfaces.adapters.ShelfAdapter;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.helpers.manager.SettingsManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.user.model.ShelfChildModel;

/** The group screen (/user/group) and the manage modes (/user/shelf_remove, /user/group_manage). */
public class ManageTest extends AppTestCase {
    /**
     * One model serves groupOfBoth and also reads the shelf back in groupManageMode.
     */
    private final ShelfChildModel shelf = new ShelfChildModel();

    JsonObject signIn() {
        JsonObject user = backend.store().users.get(1001);
        AccountManager.getInstance().setToken(backend.store().login(user));
        // Update-sorting is switched off before any screen opens, so the lists keep the order the
        // waitFor checks expect.
        SettingsManager.getInstance().setSortUpdate(false);
        return user;
    }

    /** Makes a group of the user's books 1 and 3 through the app's own model; returns its id. */
    int groupOfBoth(String name) throws Exception {
        // The group is created first; it is found again below because this call's result is not
        // used for its id.
        await(shelf.newGroup(name));
        ArrayList<Integer> racks = new ArrayList<>();
        // Every entry that is not itself a group is collected, which for this user is books 1 and
        // 3.
        for (Shelf s : await(shelf.getShell(false)).getBookRackList()) if (!s.isGroup()) racks.add(s.getRackId());
        ArrayList<Group> groups = await(shelf.getGroups()).getData();
        // The last group in the returned list is taken as the one just made, so this relies on the
        // new group coming back last.
        String id = groups.get(groups.size() - 1).getRackId();
        await(shelf.insertGroup(id, racks));
        // The rack id comes back as a string; the routes take group_id as an int.
        return Integer.parseInt(id);
    }

    static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (Shelf s : ((ShelfAdapter) rv.getAdapter()).getData()) out.add((s.isTop() ? "^" : "") + s.getBookName());
        return out;
    }

    /**
     * With no names, it waits for an empty list; on timeout, assertEquals rethrows with the
     * expected and actual lists side by side.
     */
    static void waitFor(RecyclerView rv, String... names) throws InterruptedException {
        List<String> want = List.of(names);
        try {
            waitUntil(() -> want.equals(names(rv)));
        } catch (AssertionError e) {
            assertEquals(want, names(rv));
        }
    }

    /** Signs in and opens the group 收藏 holding 雾港灯塔 and 青梅煮酒记. */
    private UserGroupActivity openGroupOfBoth() throws Exception {
        signIn();
        int id = groupOfBoth("收藏");
        // The count extra feeds the 2本 label checked in groupScreen.
        ARouter.getInstance().build("/user/group").withInt("group_id", id).withString("group_name", "收藏").withInt("count", 2).navigation();
        UserGroupActivity screen = startNext();
        waitFor(screen.findViewById(R.id.rv_List), "雾港灯塔", "青梅煮酒记");
        return screen;
    }

    @Test
    public void groupScreen() throws Exception {
        UserGroupActivity screen = openGroupOfBoth();
        RecyclerView rv = screen.findViewById(R.id.rv_List);
        assertEquals("2本", ((TextView) screen.findViewById(R.id.tv_count)).getText().toString());

        ShelfTest.noTapBefore();
        // Row 0 is 雾港灯塔; the reader's start is then polled the same way as in HistoryTest.
        ShelfTest.tap(rv.findViewHolderForAdapterPosition(0).itemView); // opens 雾港灯塔 in the reader
        android.content.Intent reader = null;
        for (int i = 0; i < 500 && reader == null; i++) {
            reader = nextStarted();
            Thread.sleep(10);
        }
        assertEquals("1", reader.getStringExtra("bookId"));

        ShelfTest.options(rv, "青梅煮酒记"); // the same book options as on the shelf
        ShelfTest.click("置顶");
        // Pinning marks the book with ^ but does not move it to the top of the list.
        waitFor(rv, "雾港灯塔", "^青梅煮酒记"); // these lists keep to the read time

        ShelfTest.tap(screen.findViewById(R.id.iv_option));
        ShelfTest.click("重命名");
        ShelfTest.name("雨夜");
        waitUntil(() -> "雨夜".contentEquals(((TextView) screen.findViewById(R.id.tv_group)).getText()));

        ShelfTest.tap(screen.findViewById(R.id.iv_option));
        ShelfTest.click("管理");
        assertEquals(GroupManageActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Choosing 管理 both starts GroupManageActivity and finishes the group screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void downloadingABookWithoutChaptersClosesItsDialog() throws Exception {
        UserGroupActivity screen = openGroupOfBoth();
        RecyclerView rv = screen.findViewById(R.id.rv_List);

        // An empty chapter array replaces the book's chapters in the store, so the download that
        // follows finds none.
        backend.store().book("3").add("chapters", new JsonArray()); // 青梅煮酒记 has no chapters now
        ShelfTest.options(rv, "青梅煮酒记");
        ShelfTest.click("下载");
        waitUntil(() -> "章节列表为空".equals(lastToast()));
        // One more second of idle time lets the dialog close; its 章节下载中 text must then be gone
        // from every screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(Screens.all(), Screens.all().contains("章节下载中"));
    }

    @Test
    public void groupManageMode() throws Exception {
        JsonObject user = signIn();
        int id = groupOfBoth("收藏");
        ARouter.getInstance().build("/user/group_manage").withInt("group_id", id).navigation();
        GroupManageActivity screen = startNext();
        RecyclerView rv = screen.findViewById(R.id.rv_list);
        waitFor(rv, "雾港灯塔", "青梅煮酒记");

        ShelfTest.click("移出分组");
        // With nothing selected, the removal is refused with a toast and the list is left as it
        // was.
        assertEquals("请选择书籍", lastToast()); // nothing selected yet
        ShelfTest.click("全选");
        assertEquals("已选2本", ((TextView) screen.findViewById(R.id.tv_selected)).getText().toString());
        ShelfTest.click("移出分组");
        waitFor(rv);
        // After removal, no entry on the shelf is still a child of a group.
        for (Shelf s : await(shelf.getShell(false)).getBookRackList()) assertTrue(s.getBookName(), !s.isChild());
        // The books leave the group but stay on the user's shelf.
        assertEquals(Set.of(1, 3), backend.store().shelf(user));
    }

    @Test
    public void shelfManageMode() throws Exception {
        JsonObject user = signIn();
        // Index 1 preselects the second book, hence 已选1本 before any tap.
        ARouter.getInstance().build("/user/shelf_remove").withInt("index", 1).navigation(); // as a long press on the second book
        ShelfRemoveActivity screen = startNext();
        RecyclerView rv = screen.findViewById(R.id.rv_list);
        waitFor(rv, "雾港灯塔", "青梅煮酒记");
        assertEquals("已选1本", ((TextView) screen.findViewById(R.id.tv_selected)).getText().toString());

        ShelfTest.click("置顶");
        waitFor(rv, "雾港灯塔", "^青梅煮酒记"); // these lists keep to the read time

        ShelfTest.tap(rv.findViewHolderForAdapterPosition(0).itemView); // 雾港灯塔 (a change clears the selection)
        // With no group yet, the picker offers to create one; the new group comes back already
        // chosen.
        ShelfTest.click("移至分组"); // no group yet: make one, it comes back chosen
        ShelfTest.click("新建分组");
        ShelfTest.name("收藏");
        waitUntil(() -> "创建分组成功".equals(lastToast()));
        ShelfTest.click("收藏"); // the picker again, on the new group
        ShelfTest.click("完成");
        waitUntil(() -> "移入分组成功".equals(lastToast()));
        // The moved book is now shown as a child of a group, in position 0.
        waitUntil(() -> ((ShelfAdapter) rv.getAdapter()).getData().get(0).isChild());

        ShelfTest.tap(rv.findViewHolderForAdapterPosition(0).itemView);
        ShelfTest.click("加入书单"); // the user's own booklists
        ShelfTest.click("轻松的睡前书"); // books 3 (with its note) and 4
        ShelfTest.click("完成");
        // failWith throws at once on a toast that is neither empty nor a success, so a refusal
        // fails fast instead of waiting out the timeout.
        waitUntil(() -> "加入书单成功".equals(lastToast()) || failWith(lastToast()));
        JsonArray books = backend.store().collections.get("8002").getAsJsonArray("bookList");
        // Booklist 8002 had books 3 and 4; adding book 1 appends it as the third, and the existing
        // entries keep their notes.
        assertEquals(3, books.size()); // the list's own books stay, with their notes
        assertEquals("古风小甜文", books.get(0).getAsJsonObject().get("recomNotes").getAsString());
        assertEquals(1, books.get(2).getAsJsonObject().get("bookId").getAsInt());

        ShelfTest.click("全选");
        ShelfTest.click("删除");
        ShelfTest.click("确定");
        waitFor(rv);
        // 全选 then 删除 and 确定 clears the screen and the backend shelf alike.
        assertTrue(backend.store().shelf(user).isEmpty());
    }

    static boolean failWith(String toast) {
        // A null, empty or success toast returns false, so waitUntil keeps polling until its first
        // condition sees the success toast.
        if (toast != null && !toast.isEmpty() && !toast.contains("成功")) throw new AssertionError(toast);
        return false;
    }
}
