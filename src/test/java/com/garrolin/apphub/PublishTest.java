/*
 * Drives the community publish flow through the router and Robolectric. A post is written and
 * given an uploaded picture, a book chosen from the shelf or from search, and topic tags that are
 * picked or created; it is then published and checked against the backend record inherited from
 * HubTestCase. Each test signs in first, since the shelf and the stored post depend on the
 * account. Sub-pages are opened by taps and taken with startNext in the order they launch, and the
 * post helper finds what the server kept by its text.
 */
package com.garrolin.apphub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphub.ui.activity.HubPublishActivity;
import com.garrolin.apphub.ui.activity.PostNovelActivity;
import com.garrolin.apphub.ui.activity.PostTagsActivity;
import com.garrolin.libservice.server.bean.reading.TagItem;
import com.google.gson.JsonObject;
import com.minoto.mjxs.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Publishing a post (/community/publish) with a picture, a book (/community/blog/book) and topic tags (/community/blog/tag). */
@Config(qualifiers = "h1600dp")
public class PublishTest extends HubTestCase {
    /**
     * A fresh folder for each test holds the generated PNG, and JUnit deletes it afterwards.
     */
    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();

    /**
     * Navigates by route and returns the activity that navigation launched, so it must be called
     * before any other screen is started.
     */
    private HubPublishActivity open() throws Exception {
        ARouter.getInstance().build("/community/publish").navigation();
        return startNext();
    }

    /**
     * Scans the backend's stored posts for an exact text match and returns null when none matches,
     * so a missing post fails later as a NullPointerException rather than as an assertion.
     */
    private JsonObject post(String content) {
        for (JsonObject p : backend.store().posts) if (content.equals(p.get("postContent").getAsString())) return p;
        return null;
    }

    @Test
    public void textPictureBookAndTags() throws Exception {
        signIn("13800000001"); // shelf: 雾港灯塔, 青梅煮酒记
        HubPublishActivity publish = open();
        ((EditText) publish.findViewById(R.id.et_content)).setText("北岭的雪下得真大");

        // A real 6-by-4 image is written so the upload has bytes to send and the stored width can
        // be checked as 6 at the end.
        File png = temp.newFile("snow.png");
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        // Both the older storage permission and the newer media permission are granted, so the
        // picker can open whichever one the SDK level asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        Screens.tap(publish.findViewById(R.id.rl_add)); // the grid's "add" cell
        // The picker is not run: its intent is taken and answered with the file's URI, as if the
        // user had chosen the file.
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Waits until the picture reaches the backend's file store, so the upload has finished
        // before the book, the tags and the publish.
        waitUntil(() -> !backend.store().files.isEmpty());

        Screens.tap(publish.findViewById(R.id.iv_add_book));
        PostNovelActivity books = startNext();
        waitFor("青梅煮酒记"); // the shelf first
        ((EditText) books.findViewById(R.id.et_search)).setText("山河");
        // The search replaces the shelf with its results, so the shelf book has to disappear.
        waitUntil(() -> showsText("山河旧梦") && !showsText("青梅煮酒记"));
        Screens.tap(row("山河旧梦"));
        // Picking a row finishes the book page, which returns to the publish page.
        assertTrue(books.isFinishing());
        waitFor("《山河旧梦》");

        Screens.tap(publish.findViewById(R.id.iv_add_tag));
        PostTagsActivity tags = startNext();
        ((EditText) tags.findViewById(R.id.et_search)).setText("悬疑");
        waitUntil(() -> showsText("悬疑推理"));
        // Taps the row showing the tag itself, not the longer 悬疑推理 that the wait looked for.
        Screens.tap(row("悬疑"));
        ((EditText) tags.findViewById(R.id.et_search)).setText("灯塔"); // no such tag: it is made
        waitFor("创建新标签：#灯塔");
        click("创建新标签：#灯塔");
        waitUntil(() -> Screens.texts(tags.getWindow().getDecorView()).contains("#灯塔")); // made and picked
        Screens.tap(tags.findViewById(R.id.tv_done));
        assertTrue(tags.isFinishing());
        // Done hands both picked tags back, and the publish page shows each one with a leading
        // '#'.
        waitUntil(() -> Screens.texts(publish.getWindow().getDecorView()).containsAll(List.of("#悬疑", "#灯塔")));

        Screens.tap(publish.findViewById(R.id.tv_publish));
        waitToast("发布成功");
        assertTrue(publish.isFinishing());
        JsonObject post = post("北岭的雪下得真大");
        assertEquals("2", post.get("circleId").getAsString());
        // Tags are stored in the order they were picked: the searched one, then the created one.
        assertEquals("[\"悬疑\",\"灯塔\"]", post.get("tags").toString());
        String url = post.getAsJsonArray("urls").get(0).getAsJsonObject().get("fileUrl").getAsString();
        // The stored picture URL must lie under the storage base given by the app.oss.url system
        // property; the URL itself is the failure message.
        assertTrue(url, url.startsWith(System.getProperty("app.oss.url")));
        assertEquals("6", post.getAsJsonArray("urls").get(0).getAsJsonObject().get("width").getAsString());
    }

    @Test
    public void emptySensitiveAndAFourthTag() throws Exception {
        signIn("13800000001");
        HubPublishActivity publish = open();
        // The count is taken first, so the check below shows that an empty publish adds no post.
        int posts = backend.store().posts.size();
        Screens.tap(publish.findViewById(R.id.tv_publish)); // nothing written, no picture
        waitToast("请输入内容");
        assertEquals(posts, backend.store().posts.size());

        ((EditText) publish.findViewById(R.id.et_content)).setText("想要全本的加微信");
        Screens.tap(publish.findViewById(R.id.tv_publish));
        // A text the server flags is still stored, only marked, and the toast says it waits for
        // review.
        waitToast("内容含有敏感词，审核通过后展示");
        assertEquals("1", post("想要全本的加微信").get("isSensitive").getAsString()); // kept back from the feeds

        // Three tags are passed in through the route's object extra, so the page starts at its
        // limit.
        List<TagItem> three = new ArrayList<>(List.of(new TagItem("11", "悬疑", "2"), new TagItem("12", "玄幻", "2"), new TagItem("13", "言情", "2")));
        ARouter.getInstance().build("/community/blog/tag").withObject("tags", three).navigation();
        PostTagsActivity tags = startNext();
        waitUntil(() -> showsText("#悬疑") && showsText("#玄幻") && showsText("#言情"));
        ((EditText) tags.findViewById(R.id.et_search)).setText("悬疑推理");
        waitUntil(() -> showsText("悬疑推理"));
        Screens.tap(row("悬疑推理"));
        // Three is the most: the fourth pick is refused with a toast and never shown as chosen.
        waitToast("最多可以选择三个标签哦~");
        assertFalse(showsText("#悬疑推理"));
    }

    @Test
    public void spacesInTheBookSearchBringBackTheShelf() throws Exception {
        signIn("13800000001"); // shelf: 雾港灯塔, 青梅煮酒记
        ARouter.getInstance().build("/community/blog/book").navigation();
        PostNovelActivity books = startNext();
        waitFor("青梅煮酒记");
        ((EditText) books.findViewById(R.id.et_search)).setText("山河");
        waitUntil(() -> showsText("山河旧梦") && !showsText("青梅煮酒记"));
        ((EditText) books.findViewById(R.id.et_search)).setText("  "); // nothing to search: the shelf again
        // Whitespace-only text counts as empty, so the results are dropped and the shelf comes
        // back.
        waitUntil(() -> showsText("青梅煮酒记") && !showsText("山河旧梦"));
    }
}
