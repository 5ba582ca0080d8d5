/*
 * Calls ServiceApi through the app's shared Retrofit instance, both through WelcomeModel and
 * through RxUtilsKtx.Companion.create, against the local backend. The first test reads the
 * bookstore channels and uses the first channel's id to load that channel's recommended regions.
 * The second fetches book 1's chapter list and downloads its first chapter. It then checks that
 * the encrypted content decrypts with KEY to the text the backend store holds for that chapter.
 */
package com.garrolin.libservice.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrolin.libbase.server.RxUtilsKtx;
import com.garrolin.libbase.server.ServerManager;
import com.garrolin.libbase.utils.encrypt.EncryptUtils;
import com.garrolin.libservice.server.api.ServiceApi;
import com.garrolin.libservice.server.bean.main.Channel;
import com.garrolin.libservice.server.bean.main.ChannelResult;
import com.garrolin.libservice.server.bean.main.LibraryResult;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.bean.reading.result.ChapterResult;
import com.garrolin.libservice.server.bean.reading.result.DownloadResult;
import com.garrolin.libservice.server.request.ChapterListRequest;
import com.garrolin.libservice.server.request.DownloadRequest;
import com.minoto.mjxs.AppTestCase;

import app.model.WelcomeModel;

import java.util.List;

import org.junit.Test;

import stubserver.Store;

/** ServiceApi calls made through the app's models (and as ChapterManager makes them), against the backend stand-in. */
public class ServiceApiTest extends AppTestCase {

    /**
     * A new proxy is made on each call from the shared Retrofit, so it uses whatever base URL
     * ServerManager was set up with.
     */
    private static ServiceApi api() {
        return ServerManager.get().getRetrofit().create(ServiceApi.class);
    }

    @Test
    public void bookstoreChannelsThenTheFirstChannelsRegions() throws Exception {
        WelcomeModel model = new WelcomeModel();
        ChannelResult channels = await(model.getChannel("2"));
        Channel first = channels.getChannelList().get(0);
        assertEquals("精选", first.getChannelName());

        // The second call depends on the first, since it uses the channel id from the first reply.
        LibraryResult library = await(model.getChannelResult(first.getChannelId()));
        assertFalse(library.getRecommendRegionList().isEmpty());
    }

    @Test
    public void chapterListThenAChapterDownloadThatDecryptsToItsText() throws Exception {
        // The request goes through the same encrypting create path that the models use, and the
        // chapter list comes back nested inside getBookChapter.
        ChapterResult result = await(RxUtilsKtx.Companion.create(new ChapterListRequest("1", "1", "9999", "1"), api()::getChapters));
        List<Chapter> chapters = result.getBookChapter().getChapterList();
        Chapter chapter = chapters.get(0);
        assertEquals("雾港灯塔", result.getBookChapter().getBookName());
        assertTrue(chapter.isFree());

        // The download uses the first chapter's id, which the list has just marked as free.
        DownloadResult download = await(RxUtilsKtx.Companion.create(
                new DownloadRequest("1", String.valueOf(chapter.getChapterId())), api()::downloadChapters));
        Chapter content = download.getContents().get(0);
        // The expected text comes from the backend store for the same book and chapter; the
        // downloaded content matches it only after decrypting with KEY.
        String expected = Store.text(backend.store().chapter(backend.store().book("1"), String.valueOf(chapter.getChapterId())));
        assertEquals(expected, EncryptUtils.decrypts(content.getContent(), KEY));
    }
}
