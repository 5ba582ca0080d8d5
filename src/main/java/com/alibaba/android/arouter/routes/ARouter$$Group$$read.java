/*
 * Registers the read group's 9 routes, 8 activities and 1 fragment, into the router's path table.
 * Each put pairs a path with a RouteMeta holding the target class, the same path, the group
 * "read", a map from extra names to integer codes, and the fixed trailing -1 and
 * Integer.MIN_VALUE. The purchase and config routes pass null instead of a map, and nothing is
 * stored between calls.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrolin.appread.userinterfaces.activity.NovelFansActivity;
import com.garrolin.appread.userinterfaces.activity.ReadChaptersActivity;
import com.garrolin.appread.userinterfaces.activity.ReadConfigActivity;
import com.garrolin.appread.userinterfaces.activity.ReadCustomActivity;
import com.garrolin.appread.userinterfaces.activity.ReadEndActivity;
import com.garrolin.appread.userinterfaces.activity.ReadNovelActivity;
import com.garrolin.appread.userinterfaces.activity.ReadPurchaseActivity;
import com.garrolin.appread.userinterfaces.activity.ReadingActivity;
import com.garrolin.appread.userinterfaces.fragments.NovelFansFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$read implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Seven extras: onShelf, isLimit, subscribeAll and isLocal share code 0, current has code 3,
    // and bookName and bookId have code 8. The reading route below reuses onShelf, subscribeAll,
    // isLocal, bookName and bookId with the same codes.
    atlas.put("/read/chapters", RouteMeta.build(RouteType.ACTIVITY, ReadChaptersActivity.class, "/read/chapters", "read", new HashMap<String, Integer>() {{put("onShelf", 0); put("current", 3); put("isLimit", 0); put("bookName", 8); put("subscribeAll", 0); put("bookId", 8); put("isLocal", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/read/novel", RouteMeta.build(RouteType.ACTIVITY, ReadNovelActivity.class, "/read/novel", "read", new HashMap<String, Integer>() {{put("page_from", 8); put("title_from", 8); put("novel_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/read/novel/fans", RouteMeta.build(RouteType.ACTIVITY, NovelFansActivity.class, "/read/novel/fans", "read", new HashMap<String, Integer>() {{put("novel_name", 8); put("novel_id", 8); }}, -1, Integer.MIN_VALUE));
    // novel_id keeps code 8 as on the activity routes, but countType has code 3 here, while home's
    // rank routes give countType code 8.
    atlas.put("/read/novel/fans_fragment", RouteMeta.build(RouteType.FRAGMENT, NovelFansFragment.class, "/read/novel/fans_fragment", "read", new HashMap<String, Integer>() {{put("countType", 3); put("novel_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/read/purchase", RouteMeta.build(RouteType.ACTIVITY, ReadPurchaseActivity.class, "/read/purchase", "read", null, -1, Integer.MIN_VALUE));
    // The largest parameter map in these groups, with ten extras spanning codes 0, 3, 8, 9 and 10;
    // a caller must match every name exactly, including case, as with fromWelcome and
    // commentIndex.
    atlas.put("/read/read", RouteMeta.build(RouteType.ACTIVITY, ReadingActivity.class, "/read/read", "read", new HashMap<String, Integer>() {{put("commentIndex", 3); put("onShelf", 0); put("fromWelcome", 0); put("chapter", 9); put("price", 8); put("detail", 10); put("bookName", 8); put("subscribeAll", 0); put("bookId", 8); put("isLocal", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/read/read/end", RouteMeta.build(RouteType.ACTIVITY, ReadEndActivity.class, "/read/read/end", "read", new HashMap<String, Integer>() {{put("isManga", 0); put("bookName", 8); put("lastChapter", 8); put("isEnd", 0); put("bookId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/read/read_config", RouteMeta.build(RouteType.ACTIVITY, ReadConfigActivity.class, "/read/read_config", "read", null, -1, Integer.MIN_VALUE));
    // limit_discount is the only extra in these groups with code 7; start_id has code 3 and
    // is_manga has code 0, while the end route above uses the key isManga instead.
    atlas.put("/read/read_custom", RouteMeta.build(RouteType.ACTIVITY, ReadCustomActivity.class, "/read/read_custom", "read", new HashMap<String, Integer>() {{put("limit_discount", 7); put("start_id", 3); put("novel_id", 8); put("is_manga", 0); }}, -1, Integer.MIN_VALUE));
  }
}
