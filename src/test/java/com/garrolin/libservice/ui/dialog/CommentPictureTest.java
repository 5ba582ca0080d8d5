/*
 * Follows a comment picture from the comment box to storage and back. The box fetches storage
 * credentials as it opens. Tapping its picture button runs the listener's upload, which sends a
 * 3×2 PNG through UploadManager and gives the box the image base URL plus the returned path.
 * Sending then passes that item to onComment. The test reads the stored bytes back from the URL.
 * It then posts a comment carrying that URL and checks that the reply lists it.
 */
package com.garrolin.libservice.ui.dialog;

import app.model.PhoneCodeModel;
import com.blankj.utilcode.util.GsonUtils;
import com.garrolin.libbase.server.RxUtilsKtx;
import com.garrolin.libbase.server.ServerManager;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.server.api.ServiceApi;
import com.garrolin.libservice.server.bean.hub.CommentResult;
import com.garrolin.libservice.server.bean.mine.result.LoginResult;
import com.garrolin.libservice.server.request.CommentRequest;
import java.util.List;
import java.util.Map;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.garrolin.libservice.R;
import com.garrolin.libservice.helpers.manager.OssConfigManager;
import com.garrolin.libservice.helpers.manager.UploadManager;
import com.garrolin.libservice.server.bean.common.UploadItem;
import com.garrolin.libservice.server.bean.oss.OssConfig;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * A picture added to the comment box is stored in the bucket (with the STS credentials
 * the box fetched as it opened) and the sent comment carries its URL, where the picture is read
 * back. The test picks the picture and uploads it as the screens that open the box do.
 */
public class CommentPictureTest extends AppTestCase {
    /**
     * Each run gets a fresh folder for the picture, removed after the test.
     */
    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void commentCarriesTheUploadedPicture() throws Exception {
        File png = temp.newFile("pic.png");
        // A 3-by-2 RGB image, so its size can be checked later on the sent item and in the
        // comment's urls.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // A bare activity that has gone through setup is enough to host the dialog and run the
        // upload callbacks on its UI thread.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The listener needs the dialog it is passed to, so the dialog is reached through this
        // reference, which is set right after it is built.
        AtomicReference<CommentDialog> box = new AtomicReference<>();
        AtomicReference<UploadItem> sent = new AtomicReference<>();
        // Set by the upload failure callback, so the wait below can end on failure and not only on
        // success.
        AtomicBoolean failed = new AtomicBoolean();
        box.set(new CommentDialog(activity, 7, "1", 0, null, new CommentDialog.OnInputListener() {
            @Override
            public void onComment(String comment, UploadItem uploadItem, int index, int parentId, String level) {
                sent.set(uploadItem);
            }

            @Override
            public void upload() { // the picker gave png
                UploadItem item = new UploadItem(png.getPath(), 0);
                // The box gets the item before the upload starts, and again once the upload
                // succeeds.
                box.get().setLocal(item);
                UploadManager.getInstance().upload(activity, 0, png, new UploadManager.OnUploadListener() {
                    @Override
                    public void onProgress(int index, long progress, long total) {
                        // Percent as progress times 100 over total, worked out in long before the
                        // cast: 512 of 1024 bytes gives 51200 / 1024 = 50. Multiplying first keeps
                        // a fraction from dropping to 0.
                        activity.runOnUiThread(() -> box.get().setProgress((int) (progress * 100 / total)));
                    }

                    @Override
                    public void onSuccess(int index, String path, String url) {
                        activity.runOnUiThread(() -> {
                            // The uploaded path is joined to the image base URL, and that full
                            // address is what the sent comment carries.
                            item.setFile_path(OssConfigManager.getInstance().getImageBaseUrl() + url);
                            box.get().setPic(item);
                        });
                    }

                    @Override
                    public void onFailure(int index) {
                        failed.set(true);
                    }
                });
            }
        }));
        DialogHelper.show(activity, true, box.get(), null);
        // The picture is tapped only after the credentials fetched on opening are held, because
        // the upload signs with them.
        waitUntil(() -> backend.store().sts.containsKey(heldToken())); // the box fetched this run's credentials
        Dialog dialog = ShadowDialog.getLatestDialog();

        Screens.tap(dialog.findViewById(R.id.iv_pic));
        // Send enables once the uploaded picture is set, and the failure flag ends the wait early
        // if the upload fails.
        waitUntil(() -> dialog.findViewById(R.id.tv_send).isEnabled() || failed.get());
        assertFalse("upload failed", failed.get());
        Screens.tap(dialog.findViewById(R.id.tv_send));

        assertNotNull("sent with the picture", sent.get());
        String url = sent.get().getFile_path();
        // The address must start with the storage URL from the app.oss.url system property and
        // keep the .png suffix.
        assertTrue(url, url.startsWith(System.getProperty("app.oss.url")) && url.endsWith(".png"));
        assertEquals(3, sent.get().getWidth());
        // Reading the address back must give exactly the bytes written to the temp file.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), in.readAllBytes());
        }

        // the screen then sends it as a post's comment, and the comment comes back with its picture
        LoginResult login = await(new PhoneCodeModel().loginPhone("13800000001", "1234"));
        // Setting the token lets the comment request below go out as this signed-in user.
        AccountManager.getInstance().setToken(login.getUserInfo().getToken());
        // The comment's urls field is a JSON array with one object: fileUrl, width 3, height 2.
        String urls = GsonUtils.toJson(List.of(Map.of("fileUrl", url, "width", 3, "height", 2)));
        CommentResult comment = await(RxUtilsKtx.Companion.create(new CommentRequest("1", 5001, "看图", urls, "1", 1),
                ServerManager.get().getRetrofit().create(ServiceApi.class)::comment));
        // The reply's first url must be the uploaded address unchanged.
        assertEquals(url, comment.getReplyData().getUrls().get(0).getFileUrl());
    }

    /** The SecurityToken of the credentials OssConfigManager holds, null if none yet. */
    private static String heldToken() {
        // Reads the private config field by reflection, since the test needs the token held right
        // now. Null means no credentials have been fetched yet. Any reflection failure, such as a
        // renamed field, becomes an AssertionError and fails the test.
        try {
            Field config = OssConfigManager.class.getDeclaredField("config");
            config.setAccessible(true);
            OssConfig held = (OssConfig) config.get(OssConfigManager.getInstance());
            return held == null ? null : held.getSecurityToken();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

}
