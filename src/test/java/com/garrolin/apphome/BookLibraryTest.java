package com.garrolin.apphome;

import static com.garrolin.apphome.HomeActivityTest.settle;
import static com.garrolin.apphome.HomeActivityTest.tapText;
import static com.garrolin.apphome.HomeActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphome.ui.adapters.RepoAdapter;
import com.minoto.mjxs.AppTestCase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The book library (/home/repo): its filter rows, the pinned label and the results. */
public class BookLibraryTest extends AppTestCase {

    private static List<String> names(RepoAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) out.add(adapter.getData().get(i).getBookName());
        return out;
    }

    @Test
    public void filterRowsNarrowTheResultsAndTheLabelPinsThem() throws Exception {
        ARouter.getInstance().build("/home/repo").withString("type", "11").navigation(); // as the 分类 tab opens it
        Activity repo = startNext();
        RecyclerView list = repo.findViewById(R.id.rv_list);
        RepoAdapter books = (RepoAdapter) list.getAdapter();
        settle(() -> books.getData().size() > 0);
        // the type row (from the server) with 玄幻 picked, its child categories, and the rows from the assets
        settle(() -> texts().contains("东方玄幻 | 异世大陆"));
        String rows = texts();
        assertTrue(rows.contains("全部 | 玄幻 | 都市 | 悬疑"));
        assertTrue(rows.contains("全部 | 30万以下 | 30-50万 | 50-100万 | 100-200万 | 200万以上"));
        assertTrue(rows.contains("全部 | 连载 | 完本"));
        assertTrue(rows.contains("全部 | 免费 | 付费 | 畅读 | 折扣"));
        assertTrue(rows.contains("人气最高 | 最近更新 | 最新上架 | 字数最多 | 收藏最多"));
        // 玄幻 by heat
        assertEquals(List.of("荒古剑尊", "剑出北岭", "异界药师", "大漠孤烟", "山河旧梦"), names(books));

        // the label of the picks shows once the header has scrolled away; a tap on it goes back to the top
        View pinned = repo.findViewById(R.id.rl_params);
        assertEquals(View.GONE, pinned.getVisibility());
        list.scrollBy(0, 5000);
        settle(() -> pinned.getVisibility() == View.VISIBLE);
        String label = ((TextView) repo.findViewById(R.id.tv_params)).getText().toString();
        assertTrue(label, label.startsWith("男生.玄幻.") && label.endsWith("人气最高"));
        com.minoto.mjxs.Screens.tap(repo.findViewById(R.id.tv_params));
        assertEquals(View.GONE, pinned.getVisibility());

        tapText("完本");
        settle(() -> names(books).equals(List.of("剑出北岭")));
        tapText("连载");
        settle(() -> names(books).size() == 4);
        tapText("异世大陆");
        settle(() -> names(books).equals(List.of("异界药师", "大漠孤烟")));
        tapText("畅读");
        settle(() -> names(books).equals(List.of("异界药师")));

        // the other gender: its own types; the type, pay and word picks start over (the state stays)
        tapText("200万以上");
        settle(() -> names(books).isEmpty());
        TextView empty = repo.findViewById(R.id.stateView).findViewById(R.id.tv_state);
        settle(() -> "尚未有符合条件的书哦".equals(empty.getText().toString()) && empty.getHeight() > 0); // shown in full
        tapText("女生");
        settle(() -> texts().contains("全部 | 古代言情 | 现代言情"));
        settle(() -> names(books).equals(List.of("重生之嫡女归来", "总裁的契约新娘", "深宫锦绣", "星光与你", "晚风里的便利店")));
    }
}
