/*
 * Creates and edits book lists through the editor route, picking books on the picker screen it
 * starts, and checks the saved record in the backend store. pick() makes one round trip from the
 * editor to the picker and back. The first test then writes a note, reorders the rows through the
 * swipe list's move listener and publishes. The second edits list 8002 and then deletes it while
 * listening for the events the editor posts.
 */
package com.garrolin.apphub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphub.ui.activity.NewCollectionsActivity;
import com.google.gson.JsonObject;
import com.minoto.mjxs.Screens;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.DefaultItemTouchHelper;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Making a book list (/community/collection): books picked on /community/collection/book (event 102), a note, the order dragged; editing and deleting it (events 105, 104). */
@org.robolectric.annotation.Config(qualifiers = "h1600dp")
public class NewCollectionTest extends HubTestCase {

    /**
     * Scans the store's lists by title; null until a list with that title is saved, which the wait
     * after publishing relies on.
     */
    private JsonObject list(String name) {
        for (JsonObject c : backend.store().collections.values()) if (name.equals(c.get("listName").getAsString())) return c;
        return null;
    }

    private void pick(NewCollectionsActivity editor, String search, String book) throws Exception {
        // A second's pause first, so the tap on the add button is not dropped as a repeat of the
        // last tap.
        later();
        Screens.click("添加书籍");
        android.app.Activity picker = startNext(); // the reader's shelf, or a search
        if (search != null) {
            waitUntil(() -> Screens.texts(picker.getWindow().getDecorView()).contains("雾港灯塔")); // its own shelf came (not the last picker's)
            EditText field = picker.findViewById(R.id.et_search);
            field.setText(search);
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        waitFor(book);
        tapRow(book);
        // Back in the editor, the book's row and the note hint show once the pick has reached it.
        waitUntil(() -> shows("点击写下推荐语") && Screens.texts(editor.getWindow().getDecorView()).contains(book));
    }

    @Test
    public void makesAListOfPickedBooksInTheDraggedOrder() throws Exception {
        signIn("13800000001"); // shelf: 雾港灯塔, 青梅煮酒记
        ARouter.getInstance().build("/community/collection").navigation();
        NewCollectionsActivity editor = startNext();
        // Counted now, to prove the refused publish adds no list.
        int lists = backend.store().collections.size();
        Screens.tap(editor.findViewById(R.id.tv_publish)); // no title yet: refused
        assertEquals("请输入书单标题", lastToast());
        assertEquals(lists, backend.store().collections.size());

        ((EditText) editor.findViewById(R.id.et_title)).setText("周末两本书");
        ((EditText) editor.findViewById(R.id.et_desc)).setText("一天一本");
        pick(editor, null, "雾港灯塔");
        pick(editor, "猫咪", "猫咪侦探社"); // the search finds comics too
        // The row's recommend button opens a dialog whose title field takes the book's note, saved
        // by its done button.
        tapIn("雾港灯塔", R.id.tv_rec);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_title)).setText("先读这本");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_done));
        waitFor("先读这本");

        SwipeRecyclerView rows = editor.findViewById(R.id.rvList);
        // SwipeRecyclerView keeps its touch helper in a private field; reading it lets the test
        // call the move listener directly instead of faking a drag.
        Field helper = SwipeRecyclerView.class.getDeclaredField("mItemTouchHelper");
        helper.setAccessible(true);
        // Position 0 is the title header, so the two books sit at 1 and 2.
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(1), second = rows.findViewHolderForAdapterPosition(2);
        assertTrue(((DefaultItemTouchHelper) helper.get(rows)).getOnItemMoveListener().onItemMove(second, first)); // 猫咪侦探社 dragged up
        assertFalse(((DefaultItemTouchHelper) helper.get(rows)).getOnItemMoveListener().onItemMove(first, rows.findViewHolderForAdapterPosition(0))); // not above the title

        later();
        Screens.tap(editor.findViewById(R.id.tv_publish));
        waitUntil(() -> list("周末两本书") != null);
        JsonObject made = list("周末两本书");
        assertEquals("一天一本", made.get("listNotes").getAsString());
        // After the swap the second book, id 20, comes first; only the book given a note carries
        // recomNotes.
        assertEquals("[{\"bookId\":20},{\"recomNotes\":\"先读这本\",\"bookId\":1}]", made.get("bookList").toString());
        waitUntil(editor::isFinishing);
    }

    @Test
    public void editsThenDeletesOwnList() throws Exception {
        signIn("13800000001");
        // Registered for the whole test and unregistered in finally, so a failing assertion leaves
        // no subscriber behind for later tests.
        CollectionDetailTest.Events events = new CollectionDetailTest.Events();
        EventBus.getDefault().register(events);
        try {
            // A collection_id opens the editor on the existing list 8002, the reader's own.
            ARouter.getInstance().build("/community/collection").withInt("collection_id", 8002).navigation();
            NewCollectionsActivity editor = startNext();
            waitFor("青梅煮酒记");
            assertEquals("轻松的睡前书", ((EditText) editor.findViewById(R.id.et_title)).getText().toString());
            ((EditText) editor.findViewById(R.id.et_title)).setText("更轻松的睡前书");
            // Removing one book leaves one, so the list had two before the edit.
            tapIn("晚风里的便利店", R.id.iv_delete);
            later();
            Screens.tap(editor.findViewById(R.id.tv_publish));
            waitUntil(editor::isFinishing);
            assertEquals("更轻松的睡前书", backend.store().collections.get("8002").get("listName").getAsString());
            assertEquals(1, backend.store().collections.get("8002").getAsJsonArray("bookList").size());
            assertTrue(events.codes.contains(105)); // an open detail reloads

            ARouter.getInstance().build("/community/collection").withInt("collection_id", 8002).navigation();
            NewCollectionsActivity again = startNext();
            waitFor("青梅煮酒记");
            // clickTop picks the text in the topmost window, which for the second tap is the
            // confirm dialog, each after a second's pause.
            clickTop("删除");
            clickTop("删除"); // confirm
            waitUntil(again::isFinishing);
            assertFalse(backend.store().collections.containsKey("8002"));
            assertTrue(events.codes.contains(104)); // an open detail of it closes
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
