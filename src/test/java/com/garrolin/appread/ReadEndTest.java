/*
 * Opens the read-end screen for a book and checks what the test backend gives it: finished or
 * ongoing state, fan count, circle posts and their like, the auto-subscribe switch, and the link
 * to the detail. open() waits until either end-state text shows, so each test starts from a loaded
 * screen. The switch and the like change the backend store, and reopening the screen checks that
 * the switch is still on.
 */
package com.garrolin.appread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.userinterfaces.activity.ReadEndActivity;
import com.minoto.mjxs.Screens;
import com.youth.banner.Banner;

import org.junit.Test;

/** Read end (/read/read/end): the book's state, the auto-subscribe switch, fans, circle posts with like, the detail. */
public class ReadEndTest extends ReadTestCase {

    private ReadEndActivity open(String bookId, String name) throws Exception {
        ARouter.getInstance().build("/read/read/end").withString("bookId", bookId).withString("bookName", name).navigation();
        ReadEndActivity a = startNext();
        // One of the two state texts shows only once the book's reply is in, whichever state the
        // book has.
        waitUntil(() -> screen().contains("全书完") || screen().contains("未完待续"));
        return a;
    }

    @Test
    public void theEndShowsTheBookTurnsAutoSubscribeOnLikesAPostAndOpensTheDetail() throws Exception {
        signIn("13800000001");
        ReadEndActivity a = open("1", "雾港灯塔");
        waitUntil(() -> screen().contains("本书已完结") && screen().contains("共1位粉丝"));

        Screens.tap(a.findViewById(R.id.iv_switch));
        // The switch shows as selected only after the reply turns it on, and the success toast
        // comes with it.
        waitUntil(() -> a.findViewById(R.id.iv_switch).isSelected());
        assertEquals("开启成功", lastToast());

        // The post count is awaited so the circle post is loaded before the like tap.
        waitUntil(() -> screen().contains("评论(2)"));
        Screens.tap(a.findViewById(R.id.ll_like));
        waitUntil(() -> backend.store().likes.stream().anyMatch(l -> l.startsWith("1001|post|")));
        waitUntil(() -> a.findViewById(R.id.iv_like).isSelected());
        Banner banner = a.findViewById(R.id.banner_circle);
        // The like icon follows the banner's current post, so moving one page shows the other post
        // unliked.
        banner.setCurrentItem(banner.getCurrentItem() + 1); // swiped to the other post, not liked
        assertFalse(a.findViewById(R.id.iv_like).isSelected());

        Screens.tap(a.findViewById(R.id.tv_detail));
        Intent detail = nextStarted();
        // The detail gets the book id as novel_id, the same extra the detail route is opened with
        // elsewhere.
        assertEquals("1", detail.getStringExtra("novel_id"));
        ReadEndActivity again = open("1", "雾港灯塔"); // the switch is kept
        waitUntil(() -> again.findViewById(R.id.iv_switch).isSelected());
    }

    @Test
    public void anOngoingBookAndNoSwitchWithoutSigningIn() throws Exception {
        ReadEndActivity a = open("2", "山河旧梦");
        assertTrue(screen().contains("未完待续"));
        Screens.tap(a.findViewById(R.id.iv_switch));
        waitUntil(() -> lastToast() != null);
        // Without signing in, the tap only toasts and the switch stays off.
        assertFalse(a.findViewById(R.id.iv_switch).isSelected());
    }
}
