/*
 * Covers the profile edit screen. open() routes to it and waits for the loaded nickname. Each test
 * taps a row, works the screen or dialog it opens, then checks the toast and the backend user
 * record. Rows are SuperTextViews, and right() reads each value from the row's right-side string.
 * The avatar test answers the picker and cropper result intents by hand with real files, then
 * waits for the uploaded URL and downloads from it.
 */
package com.garrolin.appuser.mine;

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
import com.allen.library.SuperTextView;
import com.garrolin.appuser.R;
import com.garrolin.appuser.userinterfaces.activity.UserEditActivity;
import com.google.gson.JsonObject;
import com.minoto.mjxs.Screens;
import com.yalantis.ucrop.UCrop;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Edit profile (/user/edit, as the user's own page opens it): nickname, signature, sex, avatar and background. */
public class ProfileTest extends MineTestCase {
    /**
     * Gives each test a fresh folder, removed afterwards, to hold the picked and cropped images.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * The router starts the screen and startNext() returns that activity. Waiting for the nickname
     * shows the profile request has come back.
     */
    private UserEditActivity open() throws Exception {
        ARouter.getInstance().build("/user/edit").navigation();
        UserEditActivity edit = startNext();
        waitUntil(() -> right(edit, R.id.tv_name).equals("书友小林"));
        return edit;
    }

    private static String right(Activity screen, int id) {
        return ((SuperTextView) screen.findViewById(id)).getRightString();
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void nicknameIsSavedUnlessEmptyOrTaken() throws Exception {
        JsonObject user = signIn(1001);
        UserEditActivity edit = open();
        Screens.tap(edit.findViewById(R.id.tv_name));
        Activity name = startNext();
        assertEquals("书友小林", ((EditText) name.findViewById(R.id.etName)).getText().toString());

        // The toast is read right after the tap with no wait, so a blank name must be refused on
        // the tap itself.
        type(name, R.id.etName, "  ");
        Screens.tap(name.findViewById(R.id.tv_save));
        assertEquals("请输入昵称", lastToast());
        type(name, R.id.etName, "晚风读者"); // user 1002's
        Screens.tap(name.findViewById(R.id.tv_save));
        // A taken name is refused only after a round trip, hence waitForToast. The name screen
        // stays open for another try.
        waitForToast("该昵称已被使用");
        assertFalse(name.isFinishing());

        type(name, R.id.etName, "林间读书人");
        Screens.tap(name.findViewById(R.id.tv_save));
        waitUntil(name::isFinishing);
        assertEquals("修改成功", lastToast());
        assertEquals("林间读书人", user.get("nickName").getAsString());
        // Resuming the edit screen by hand runs the reload it does when the user comes back to it.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(edit); // back on the profile, it reloads
        waitUntil(() -> right(edit, R.id.tv_name).equals("林间读书人"));
    }

    @Test
    public void signatureAndSexAreSaved() throws Exception {
        JsonObject user = signIn(1001);
        UserEditActivity edit = open();
        assertEquals("这个人很懒，什么都没留下", right(edit, R.id.tv_sign));
        assertEquals("男", right(edit, R.id.tv_sex));
        Screens.tap(edit.findViewById(R.id.tv_sign));
        Activity sign = startNext();
        assertEquals("这个人很懒，什么都没留下", ((EditText) sign.findViewById(R.id.etSign)).getText().toString());
        // An empty signature is refused at once, the same way as a blank nickname.
        type(sign, R.id.etSign, "");
        Screens.tap(sign.findViewById(R.id.tv_save));
        assertEquals("请输入简介", lastToast());
        type(sign, R.id.etSign, "夜里读书，白天上班的普通人");
        Screens.tap(sign.findViewById(R.id.tv_save));
        waitUntil(sign::isFinishing);
        assertEquals("夜里读书，白天上班的普通人", user.get("notes").getAsString());

        Screens.tap(edit.findViewById(R.id.tv_sex));
        Screens.click("女");
        // The row shortens long text. The saved 13-character signature shows as its first 10
        // characters followed by "...".
        waitUntil(() -> right(edit, R.id.tv_sex).equals("女") && right(edit, R.id.tv_sign).equals("夜里读书，白天上班的..."));
        // The chosen sex is stored on the record as "2".
        assertEquals("2", user.get("sex").getAsString());
    }

    @Test
    public void avatarIsPickedCroppedUploadedAndSaved() throws Exception {
        JsonObject user = signIn(1001);
        // The storage and media permissions are granted up front. The app's own explainer still
        // appears once and is agreed to.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        UserEditActivity edit = open();
        ((com.garrolin.libservice.components.user.HeaderView) edit.findViewById(R.id.iv_head)).performClick();
        Screens.click("更换头像");
        Screens.click("同意"); // the explainer, once
        // The first intent started for a result is the picker. It is answered with a 40x40 PNG
        // written into the temp folder.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picked = temp.newFile("me.png");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", picked);
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The crop intent names its output file. No cropper runs here, so the test copies the
        // picked image there itself, which needs the crop folder to exist already.
        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        Uri out = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        File cropped = new File(out.getPath());
        assertEquals("crop", cropped.getParentFile().getName());
        assertTrue(cropped.getParentFile().isDirectory()); // the crop dir is there for the cropper to write in
        Files.copy(picked.toPath(), cropped.toPath());
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));

        // The app.oss.url system property holds the bucket's base URL. The upload counts as done
        // once imgUrl starts with it.
        waitUntil(() -> user.has("imgUrl") && user.get("imgUrl").getAsString().startsWith(System.getProperty("app.oss.url")));
        // Opens the stored URL and reads the uploaded object back.
        try (InputStream in = new URL(user.get("imgUrl").getAsString()).openStream()) {
            assertTrue(in.readAllBytes().length > 0); // the compressed picture is in the bucket
        }
    }
}
