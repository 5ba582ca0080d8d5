package com.garrolin.apphome;

import static com.garrolin.apphome.HomeActivityTest.settle;
import static com.garrolin.apphome.HomeActivityTest.tapText;
import static com.garrolin.apphome.HomeActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minoto.mjxs.AppTestCase;

import org.junit.Before;
import org.junit.Test;

/** The type/tag browser (/home/type): the category grid of a book type and its paged tag list. */
public class TypeBrowserTest extends AppTestCase {

    @Test
    public void categoriesOpenTheLibraryAndTagsCountTheirBooks() throws Exception {
        ARouter.getInstance().build("/home/type").withInt("index", 0).withString("bookType", "1").navigation();
        startNext();
        settle(() -> texts().contains("玄幻 | 都市 | 悬疑"));
        tapText("悬疑");
        Intent repo = nextStarted();
        assertEquals("13", repo.getStringExtra("type"));
        assertEquals("1", repo.getStringExtra("book_type"));
        // another book type: its categories; the bar's button takes the new type to the library
        tapText("女生");
        settle(() -> texts().contains("古代言情 | 现代言情"));

        tapText("标签");
        settle(() -> texts().contains("部"));
        // the tag tab opened with bookType "1": boys' tags, most books first
        assertTrue(texts(), texts().contains("悬疑 | 4部 | 都 | 都市 | 4部"));
        tapText("都市");
        Intent tag = nextStarted();
        assertEquals("都市", tag.getStringExtra("tagName"));
    }
}
