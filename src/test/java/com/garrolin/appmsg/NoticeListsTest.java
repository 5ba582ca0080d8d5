/*
 * Gives the notice tests their shared steps and checks each notice list's rows and where a tap
 * leads. open goes from sign-in through the centre to a channel's list, loaded waits for data,
 * item scrolls a row into view and lays it out, and jumped waits for the page a tap opens after
 * the server answers. Likes are paged and refreshed, comments and segment comments differ by a
 * book poster, a deleted comment opens nothing, and activities show a coloured status mark and a
 * date range set relative to today. The recommendation and CC lists are reached by a pushed jump
 * rather than the centre, and each opens the book or comment it names.
 */
package com.garrolin.appmsg;

import static com.garrolin.appmsg.MessageCentreTest.row;
import static com.garrolin.appmsg.MessageCentreTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphub.ui.activity.PostDetailActivity;
import com.garrolin.appmsg.ui.activity.MessageActivity;
import com.garrolin.appmsg.ui.activity.MessageCCActivity;
import com.garrolin.appmsg.ui.activity.MessageYYActivity;
import com.garrolin.libbase.components.DrawableSpan;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.web.WebActivity;
import com.garrolin.libservice.helpers.manager.RouteJumpHelper;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;

import java.time.Duration;
import java.util.List;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The notice lists the message centre opens: likes, comments, activities (and recommendations, CC by their pushed jumps). */
public class NoticeListsTest extends AppTestCase {

    /** From /msg/home, the list of the channel with that name, loaded. */
    static Activity open(String channel) throws Exception {
        // Signs in first, so the centre and the list load the reader's notices.
        signIn();
        ARouter.getInstance().build("/msg/home").navigation();
        MessageActivity home = startNext();
        RecyclerView channels = home.findViewById(R.id.rv_list);
        waitUntil(() -> channels.getChildCount() > 0);
        Screens.tap(row(channels, channel));
        // The list is returned only once it holds data.
        return loaded(startNext());
    }

    static Activity loaded(Activity list) throws InterruptedException {
        // The wait is for more than one item, because the load-more footer alone counts as one.
        waitUntil(() -> adapter(list).getItemCount() > 1);
        return list;
    }

    /** The list's row at the position, scrolled to and laid out. */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Running the main looper for a second lets the scroll and layout finish; without it
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The page a tapped notice opened, once the server has answered. */
    static Intent jumped() throws InterruptedException {
        // The start follows a network reply, so it is polled with peek, which leaves it queued for
        // nextStarted to take.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted();
    }

    static RecyclerView.Adapter<?> adapter(Activity list) {
        return ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter();
    }

    @Test
    public void likesArePagedRefreshedAndOpenTheLikedComment() throws Exception {
        Activity likes = open("收到的赞");
        RecyclerView list = likes.findViewById(R.id.rv_list);
        assertEquals(15 + 1, adapter(likes).getItemCount()); // a page and the load-more footer
        String first = Screens.texts(list.getChildAt(0)).toString();
        assertTrue(first, first.contains("晚风读者") && first.contains("评论：是吧，老周这个人物写得真好。"));

        // Scrolling to position 15, the footer, asks for the next page, which brings one more
        // notice: 16 plus the footer.
        item(list, 15);
        waitUntil(() -> adapter(likes).getItemCount() == 16 + 1);

        MyRefresh refresh = likes.findViewById(R.id.mFreshView);
        item(list, 0); // pulled down at the top
        // Refresh reloads from the first page, so the list drops back to 15 plus the footer.
        refresh.autoRefresh();
        // Two seconds of looper time let the refresh start and send its request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> adapter(likes).getItemCount() == 15 + 1);

        Screens.tap(item(list, 0));
        Intent post = jumped();
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(5001, post.getIntExtra("postId", 0));
        // The liked comment opens in the post page, marked as coming from a notice, with comment
        // 7002 at level 2.
        assertTrue(post.getBooleanExtra("fromNotice", false));
        assertEquals("7002", post.getStringExtra("commentId"));
        assertEquals("2", post.getStringExtra("levelCode"));
    }

    @Test
    public void commentsShowCommentsAndSegmentCommentsWithTheirBook() throws Exception {
        Activity comments = open("评论");
        RecyclerView list = comments.findViewById(R.id.rv_list);
        View comment = row(list, "评论：陆远会不会就是剑的旧主人转世？");
        View segment = row(list, "段评：北岭那一章我也在等！");
        // Only a segment comment shows its book's poster.
        assertEquals(View.GONE, comment.findViewById(R.id.iv_poster).getVisibility());
        assertEquals(View.VISIBLE, segment.findViewById(R.id.iv_poster).getVisibility());

        // a comment deleted since is not opened
        Screens.tap(row(list, "评论：这条评论已被删除"));
        waitUntil(() -> "内容已删除".equals(lastToast()));
        // Nothing is launched for the deleted comment.
        assertNull(nextStarted());

        Screens.tap(segment);
        Intent book = jumped();
        // The segment comment opens its book by novel_id.
        assertEquals("2", book.getStringExtra("novel_id"));
    }

    @Test
    public void activitiesShowTheirStatusAndTimeAndOpenTheirPage() throws Exception {
        Activity actions = open("活动通知");
        RecyclerView list = actions.findViewById(R.id.rv_list);
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // The expected ranges are built around today, so each activity keeps its case whenever the
        // test runs: running now, starting in 5 days, and ended 10 days ago.
        LocalDate today = LocalDate.now();
        String[][] expected = {
                {"书友节：每天读满60分钟领代币", today.minusDays(3).format(day) + "~" + today.plusDays(4).format(day), "#2E7D32"},
                {"新书季：首发新书限时免费", today.plusDays(5).format(day) + "~" + today.plusDays(12).format(day), "#1A5FC8"},
                {"春日书单征集", today.minusDays(30).format(day) + "~" + today.minusDays(10).format(day), "#9E9E9E"}};
        for (int i = 0; i < expected.length; i++) {
            View item = item(list, i);
            TextView title = item.findViewById(R.id.tv_title);
            // The title starts with two spaces, and the first one carries the status mark.
            assertEquals("  " + expected[i][0], title.getText().toString());
            assertEquals("活动时间：" + expected[i][1], ((TextView) item.findViewById(R.id.tv_time)).getText().toString());
            DrawableSpan status = ((Spanned) title.getText()).getSpans(0, 1, DrawableSpan.class)[0];
            // The span's bitmap is filled with the case's colour, read at pixel (1,1): #2E7D32 for
            // the running range, #1A5FC8 for the coming one and #9E9E9E for the ended one.
            assertEquals(expected[i][0], Color.parseColor(expected[i][2]), ((BitmapDrawable) status.getDrawable()).getBitmap().getPixel(1, 1));
        }

        Screens.tap(item(list, 0));
        Intent web = jumped();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The activity opens in the web page with the notice's path as its url extra.
        assertEquals("/activity/reader_day", web.getStringExtra("url"));
    }

    /** Recommendations and CC are left out of the centre; a pushed notice opens them (connType 11). */
    @Test
    public void recommendationsShowTheBookAndOpenIt() throws Exception {
        signIn();
        // Type 11 with a channelId 4 payload opens the recommendation list, as a pushed notice
        // would.
        RouteJumpHelper.getInstance().jump("11", "{\"channelId\":\"4\"}", "", "", "");
        Activity yy = loaded(startNext());
        assertEquals(MessageYYActivity.class, yy.getClass());
        View book = item(yy.findViewById(R.id.rv_list), 0);
        // The first text is skipped, and the next three are the reason, the title and the author.
        assertEquals(List.of("根据你的阅读偏好推荐", "青梅煮酒记", "苏小满"), Screens.texts(book).subList(1, 4));

        Screens.tap(book);
        assertEquals("3", jumped().getStringExtra("novel_id"));
    }

    @Test
    public void ccOpensTheCommentItIsAbout() throws Exception {
        signIn();
        // Channel 5 leads to the CC list.
        RouteJumpHelper.getInstance().jump("11", "{\"channelId\":\"5\"}", "", "", "");
        Activity cc = loaded(startNext());
        assertEquals(MessageCCActivity.class, cc.getClass());
        View mention = item(cc.findViewById(R.id.rv_list), 0);
        assertTrue(Screens.texts(mention).containsAll(List.of("晚风读者", "评论：同意，结尾看得我眼眶一热。")));

        Screens.tap(mention);
        Intent post = jumped();
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(5001, post.getIntExtra("postId", 0));
        // The mention opens comment 7001 at level 1 in post 5001.
        assertEquals("7001", post.getStringExtra("commentId"));
        assertEquals("1", post.getStringExtra("levelCode"));
    }
}
