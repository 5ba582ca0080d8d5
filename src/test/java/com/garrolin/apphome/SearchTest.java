package com.garrolin.apphome;

import static com.garrolin.apphome.HomeActivityTest.settle;
import static com.garrolin.apphome.HomeActivityTest.tapText;
import static com.garrolin.apphome.HomeActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphome.ui.adapters.SearchAdapter;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;

/** Search (/home/search): recommendations, history, results with the exact match, tabs, sort and filter. */
public class SearchTest extends AppTestCase {
    private Activity search;

    @Before
    public void openSearch() throws Exception {
        Hawk.put("androidId", "5a1e0c3b9d2f4e61"); // the device id the launcher stores: the guest's shelf is known by it
        ARouter.getInstance().build("/home/search").withString("from", "书城").navigation();
        search = startNext();
        settle(() -> texts().contains("热搜榜 | 新书榜 | 完本榜"));
    }

    private void searchFor(String keyword) throws Exception {
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        Screens.tap(search.findViewById(R.id.tv_search));
    }

    private List<String> results() {
        SearchAdapter adapter = (SearchAdapter) ((RecyclerView) search.findViewById(R.id.ll_content).findViewById(R.id.rv_list)).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            out.add(adapter.getData().get(i).isCollection() ? adapter.getData().get(i).getListName() : adapter.getData().get(i).getBookName());
        }
        return out;
    }

    @Test
    public void aKeywordFindsBooksWithTheExactMatchAndIsRemembered() throws Exception {
        // the first recommendation tab: the hot list, ranked
        settle(() -> texts().contains("1 | 荒古剑尊 | 玄幻 · 连载 · 420万字 | 2 | 都市小神医"));

        // a blank keyword starts nothing: the history and recommendations stay
        searchFor("   ");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_history).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ll_content).getVisibility());

        searchFor("雾港灯塔");
        settle(() -> search.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE && texts().contains("为你找到《雾港灯塔》"));
        assertEquals(List.of("雾港灯塔"), results());
        TextView title = ((RecyclerView) search.findViewById(R.id.ll_content).findViewById(R.id.rv_list)).getChildAt(1).findViewById(R.id.tv_title);
        assertTrue(((Spanned) title.getText()).getSpans(0, title.length(), ForegroundColorSpan.class).length > 0); // the keyword marked

        // the exact match goes on the shelf (the guest's, on the stand-in)
        tapText("加入书架");
        settle(() -> texts().contains("已在书架"));
        assertTrue(backend.store().shelf(backend.store().guest("5a1e0c3b9d2f4e61")).contains(1));

        // the keyword is in the history; deleting the history empties it
        ((EditText) search.findViewById(R.id.et_search)).setText("");
        settle(() -> texts().contains("搜索历史 | 雾港灯塔"));
        Screens.tap(search.findViewById(R.id.iv_delete));
        assertFalse(texts().contains("搜索历史 | 雾港灯塔"));
    }

    @Test
    public void tabsSortAndFilterTheResults() throws Exception {
        searchFor("顾长风"); // an author: three of his novels
        settle(() -> results().equals(List.of("剑出北岭", "大漠孤烟", "山河旧梦"))); // by heat

        // sort by update: newest first
        Screens.tap(search.findViewById(R.id.tv_sort));
        tapText("更新");
        settle(() -> results().equals(List.of("大漠孤烟", "山河旧梦", "剑出北岭")));
        assertTrue(texts().contains("按更新"));

        // filter: finished only
        Screens.tap(search.findViewById(R.id.tv_filter));
        tapText("完本");
        tapText("确定");
        settle(() -> results().equals(List.of("剑出北岭")));

        // the comic tab: the options start over, comics only
        tapText("漫画");
        settle(() -> results().isEmpty()); // no comic of his
        searchFor("猫");
        settle(() -> results().equals(List.of("猫咪侦探社")));
        // the book-list tab: book lists whose name holds the keyword
        tapText("书单");
        settle(() -> results().isEmpty()); // no book list named 猫
        searchFor("悬疑");
        settle(() -> results().equals(List.of("雾夜悬疑书单")));
        assertTrue(texts().contains("4本"));
    }

    @Test
    public void theKeywordIsMarkedInARowsCategoryLine() throws Exception {
        searchFor("都市"); // 都市小神医, of 都市生活
        settle(() -> results().equals(List.of("都市小神医")) && texts().contains("都市生活"));
        RecyclerView list = search.findViewById(R.id.ll_content).findViewById(R.id.rv_list);
        TextView info = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.tv_info);
            if (row != null && row.getText().toString().contains("都市生活")) info = row;
        }
        CharSequence text = info.getText();
        assertTrue(text instanceof Spanned && ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class).length > 0);
    }

    @Test
    public void noResultGoesToTheBookstore() throws Exception {
        searchFor("没有这本书");
        View empty = (View) search.findViewById(R.id.rl_go).getParent(); // the screen's ll_empty (the tabs' state views have one too)
        settle(() -> empty.getVisibility() == View.VISIBLE);
        HomeActivityTest.Events events = new HomeActivityTest.Events();
        EventBus.getDefault().register(events);
        try {
            Screens.tap(search.findViewById(R.id.rl_go)); // 去书城看看: home switches to the bookstore tab
            assertEquals(6, events.seen.get(0).getCode());
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertTrue(search.isFinishing());
    }
}
