/*
 * Tests three screens reached from the Mine tab: the about page with its update check, the
 * reading-preference list and the feedback form. Each test signs in a user from the backend store,
 * taps into the screen through MineTestCase's helpers, and checks texts, started routes or
 * intents, toasts, and what the store holds after a save. The update test edits the store's update
 * entry before opening the about page, so the check reports a newer version.
 */
package com.garrolin.appuser.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.appuser.R;
import com.minoto.mjxs.BuildInfo;
import com.garrolin.libservice.helpers.manager.CacheManager;
import com.garrolin.libservice.ui.adapter.PreferAdapter;
import com.google.gson.JsonObject;
import com.minoto.mjxs.Screens;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** About (/user/about, from settings), reading preference (/user/prefer) and feedback (/user/suggest), from the Mine tab. */
public class AboutPreferSuggestTest extends MineTestCase {

    /**
     * The about page sits one level deeper than the others: Mine, then settings, then the about
     * entry in the settings window.
     */
    private Activity about() throws Exception {
        Activity settings = tapInto(openMine(), R.id.tv_setting);
        return tapInto(settings.getWindow().getDecorView(), R.id.tv_about);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsTheChannelTheStateAndTheAgreements() throws Exception {
        signIn(1001);
        Activity about = about();
        // The state line fills in only once the update check has replied.
        waitUntil(() -> text(about, R.id.tv_state).equals("已是最新版本"));
        assertEquals(BuildInfo.VERSION_NAME, text(about, R.id.tv_version)); // the app's "channel name"
        Screens.tap(about.findViewById(R.id.tv_privacy));
        assertTrue(expectRoute("/service/web").getStringExtra("url").endsWith("pageView=miju_mjxs_yinsi"));
        Screens.tap(about.findViewById(R.id.tv_community));
        assertEquals("/specification/posts", expectRoute("/service/web").getStringExtra("url"));
        Screens.tap(about.findViewById(R.id.tv_update));
        assertFalse(Screens.all().contains("立即更新")); // nothing newer: no dialog
    }

    @Test
    public void aNewerVersionIsDownloadedOnceInstallingIsAllowed() throws Exception {
        signIn(1001);
        JsonObject update = backend.store().app.getAsJsonObject("update");
        // A version above the app's own makes the page report an update; the path points at a
        // static file on the test server, so the downloaded bytes can be compared with it.
        update.addProperty("version", "99.0.0");
        update.addProperty("note", "修复了一些问题");
        update.addProperty("path", System.getProperty("app.server.url") + "static/splash.png");
        Activity about = about();
        waitUntil(() -> text(about, R.id.tv_state).equals("有新版本可用"));
        Screens.tap(about.findViewById(R.id.tv_update));
        Screens.click("立即更新");
        // Before installs are allowed, the tap asks for that permission by starting the
        // unknown-sources settings screen for a result.
        ShadowActivity.IntentForResult ask = shadowOf(about).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.intent.getAction());

        shadowOf(about.getPackageManager()).setCanRequestPackageInstalls(true); // the user allows it there
        // The download goes ahead even though the result is RESULT_CANCELED, once installs are
        // allowed, as when a user enables the setting and backs out.
        shadowOf(about).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        // The file name is built from the version, inside the apk folder of the app's external
        // files.
        File apk = new File(about.getExternalFilesDir("") + "/apk", "谜聚小说_v_99.0.0.apk");
        waitUntil(() -> {
            Intent next = shadowOf(about.getApplication()).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        // The saved file must equal the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/static/splash.png")), Files.readAllBytes(apk.toPath()));
        // The install intent carries the Android package-archive MIME type.
        assertEquals("application/vnd.android.package-archive", nextStarted().getType());
    }

    @Test
    public void preferenceKeepsTheReadersCategoriesAndRestartsAtTheSplash() throws Exception {
        JsonObject user = signIn(1002); // a girl reader of categories 41 and 42
        CacheManager.getInstance().setPreloadChannelList("[1]");
        Activity prefer = tapInto(openMine(), R.id.tv_prefer);
        RecyclerView list = prefer.findViewById(R.id.rv_list);
        PreferAdapter adapter = (PreferAdapter) list.getAdapter();
        waitUntil(() -> adapter.getGirlSelected().size() == 2);
        // This user has only girl categories chosen, so the boy selection is empty.
        assertEquals(List.of(), adapter.getBoySelected());

        Screens.tap(prefer.findViewById(R.id.ll_girl));
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        String first = adapter.getItem(0).getClassifyId();
        Screens.tap(list.findViewHolderForAdapterPosition(0).itemView); // toggles the first category
        pass(1000); // not a double tap
        Screens.tap(prefer.findViewById(R.id.tv_confirm));
        waitForToast("偏好设置成功");
        String saved = user.get("preferClassifyIdGirl").getAsString();
        // Tapping toggles, so the first category is saved exactly when it was not 41 or 42 before;
        // for example, if first is "41" it is now gone, and both sides are false.
        assertEquals(!List.of("41", "42").contains(first), List.of(saved.split(",")).contains(first));
        pass(250);
        // After the save, the app restarts at the splash route.
        expectRoute("/service/splash");
        assertEquals("", CacheManager.getInstance().getChannelCache());
    }

    @Test
    public void feedbackNeedsBothFields() throws Exception {
        signIn(1001);
        Activity suggest = tapInto(openMine(), R.id.tv_suggest);
        TextView submit = suggest.findViewById(R.id.tv_submit);
        ((EditText) suggest.findViewById(R.id.et_suggest)).setText("夜间模式的字太暗了");
        // The counter shows the typed length over the 500 limit; the sample text is 9 characters
        // long.
        assertEquals("9/500", text(suggest, R.id.tv_count));
        // Submit stays disabled until both the feedback and the contact fields are filled.
        assertFalse(submit.isEnabled());
        Screens.tap(submit); // no contact: nothing is sent
        assertNull(lastToast());
        // The screen stays open after the refused tap.
        assertFalse(suggest.isFinishing());

        ((EditText) suggest.findViewById(R.id.et_contact)).setText("reader@example.com");
        assertTrue(submit.isEnabled());
        Screens.tap(submit);
        waitForToast("感谢您的反馈");
        pass(250);
        // Sent feedback closes the screen shortly after the thank-you toast.
        assertTrue(suggest.isFinishing());
    }
}
