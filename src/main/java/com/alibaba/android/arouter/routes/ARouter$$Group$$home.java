/*
 * Registers the home group's 13 routes into the map the router passes to loadInto. Each entry is
 * keyed by path and described by a RouteMeta holding the route kind, the target class, a path, the
 * group "home", a map of extra names to integer codes, and the fixed values -1 and
 * Integer.MIN_VALUE. The class keeps no state, so every call writes the same entries again.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrolin.apphome.ui.activity.HomeActivity;
import com.garrolin.apphome.ui.activity.HomeMoreActivity;
import com.garrolin.apphome.ui.activity.HomeRankActivity;
import com.garrolin.apphome.ui.activity.HomeRepoActivity;
import com.garrolin.apphome.ui.activity.HomeSearchActivity;
import com.garrolin.apphome.ui.activity.HomeTypesActivity;
import com.garrolin.apphome.ui.fragments.LibraryChildFragment;
import com.garrolin.apphome.ui.fragments.LibraryFragment;
import com.garrolin.apphome.ui.fragments.RankNovelFragment;
import com.garrolin.apphome.ui.fragments.SearchRecFragment;
import com.garrolin.apphome.ui.fragments.SortFragment;
import com.garrolin.apphome.ui.fragments.TagFragment;
import com.garrolin.apphome.ui.fragments.TypeFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Two fragment routes in this group, library and sort, pass null for the parameter map.
    atlas.put("/home/fragment/library", RouteMeta.build(RouteType.FRAGMENT, LibraryFragment.class, "/home/fragment/library", "home", null, -1, Integer.MIN_VALUE));
    // The atlas key keeps a capital C in libraryChild, while the path passed to RouteMeta is all
    // lower case, so the key and the stored path are different strings; lookups in the atlas go by
    // the key spelling.
    atlas.put("/home/fragment/libraryChild", RouteMeta.build(RouteType.FRAGMENT, LibraryChildFragment.class, "/home/fragment/librarychild", "home", new HashMap<String, Integer>() {{put("channel", 3); put("index", 3); put("channelName", 8); put("page", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/fragment/rec", RouteMeta.build(RouteType.FRAGMENT, SearchRecFragment.class, "/home/fragment/rec", "home", new HashMap<String, Integer>() {{put("region_name", 8); put("region", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/fragment/sort", RouteMeta.build(RouteType.FRAGMENT, SortFragment.class, "/home/fragment/sort", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/fragment/tag", RouteMeta.build(RouteType.FRAGMENT, TagFragment.class, "/home/fragment/tag", "home", new HashMap<String, Integer>() {{put("bookType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/fragment/type", RouteMeta.build(RouteType.FRAGMENT, TypeFragment.class, "/home/fragment/type", "home", new HashMap<String, Integer>() {{put("bookType", 8); }}, -1, Integer.MIN_VALUE));
    // Six extras: pop and jump share one code, and page_from, chapterId, title_from and bookId
    // share code 8.
    atlas.put("/home/home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/home/home", "home", new HashMap<String, Integer>() {{put("pop", 10); put("page_from", 8); put("chapterId", 8); put("title_from", 8); put("jump", 10); put("bookId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/more", RouteMeta.build(RouteType.ACTIVITY, HomeMoreActivity.class, "/home/more", "home", new HashMap<String, Integer>() {{put("regionId", 3); put("page", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // This activity names its book kind book_type, while the rank fragment below uses bookType;
    // both have code 8, yet a caller must use each route's own spelling.
    atlas.put("/home/rank", RouteMeta.build(RouteType.ACTIVITY, HomeRankActivity.class, "/home/rank", "home", new HashMap<String, Integer>() {{put("book_type", 8); put("rankCode", 8); put("classifyId", 8); put("countType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/rank/novel", RouteMeta.build(RouteType.FRAGMENT, RankNovelFragment.class, "/home/rank/novel", "home", new HashMap<String, Integer>() {{put("rankCode", 8); put("classifyId", 8); put("countType", 8); put("bookType", 8); }}, -1, Integer.MIN_VALUE));
    // Eight extras, the most in this group; isMember is the only one with code 0, and the other
    // seven have code 8.
    atlas.put("/home/repo", RouteMeta.build(RouteType.ACTIVITY, HomeRepoActivity.class, "/home/repo", "home", new HashMap<String, Integer>() {{put("book_type", 8); put("type_name", 8); put("rank", 8); put("state", 8); put("isMember", 0); put("type", 8); put("free", 8); put("word", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/search", RouteMeta.build(RouteType.ACTIVITY, HomeSearchActivity.class, "/home/search", "home", new HashMap<String, Integer>() {{put("from", 8); }}, -1, Integer.MIN_VALUE));
    // index has code 3 and bookType has code 8, the same codes those names carry on the library
    // and tag fragment routes above.
    atlas.put("/home/type", RouteMeta.build(RouteType.ACTIVITY, HomeTypesActivity.class, "/home/type", "home", new HashMap<String, Integer>() {{put("index", 3); put("bookType", 8); }}, -1, Integer.MIN_VALUE));
  }
}
