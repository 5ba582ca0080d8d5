/*
 * Keeps a newest-first list of at most ten search keywords in Hawk under one key, stored as one
 * string that getHistory splits on commas. add cleans the keyword, moves a repeat to the front and
 * trims the list, and clear stores an empty string.
 */
package app.search;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;

import com.garrolin.libbase.utils.text.ListJoiner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHistory {
    public static final String HISTORY_KEY = "tagHawkSearchHistory";
    private static volatile SearchHistory instance;

    public static SearchHistory getInstance() {
        if (instance == null) {
            synchronized (SearchHistory.class) {
                if (instance == null) {
                    instance = new SearchHistory();
                }
            }
        }
        return instance;
    }

    private SearchHistory() {
    }


    public void add(String keyword) {

        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Commas are removed because they split the stored text, so " a,b " is saved as "ab";
        // input of only commas and spaces becomes empty and is dropped below.
        keyword = keyword.replaceAll(",", "").trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        String historyListText = Hawk.get(HISTORY_KEY);
        if (!TextUtils.isEmpty(historyListText)) {
            ArrayList<String> history = new ArrayList(Arrays.asList(historyListText.split(",")));
            if (history.contains(keyword)) {
                history.remove(keyword);
            }
            // A repeated keyword moves to the front, so [x, y, z] plus y gives [y, x, z].
            history.add(0, keyword);
            // At most eleven entries reach here, so keeping the first ten drops only the oldest.
            if (history.size() > 10) {
                Hawk.put(HISTORY_KEY, ListJoiner.join(history.subList(0, 10)));
            } else {
                Hawk.put(HISTORY_KEY, ListJoiner.join(history));
            }
        } else {
            Hawk.put(HISTORY_KEY, keyword);
        }
    }

    public List<String> getHistory() {
        if (TextUtils.isEmpty(Hawk.get(HISTORY_KEY))) {
            return new ArrayList<>();
        }

        String historyListText = Hawk.get(HISTORY_KEY);
        ArrayList<String> history = new ArrayList(Arrays.asList(historyListText.split(",")));
        if (history.size() > 10) {
            return history.subList(0, 10);
        } else {
            return history;
        }
    }

    public void clear() {
        Hawk.put(HISTORY_KEY, "");
    }

}
