/*
 * Fills a router's path table with the community group's 25 routes. Each route pairs a path string
 * with a RouteMeta that names an activity or fragment class, the route kind, the group name and a
 * map from extra-parameter names to integer codes. The single loadInto method does all the work:
 * the caller passes in its map and every entry is put under its path, so nothing is kept in this
 * class between calls. Four routes pass null instead of a parameter map, and every entry uses -1
 * and Integer.MIN_VALUE as the last two build arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrolin.apphub.ui.activity.CollectionNovelActivity;
import com.garrolin.apphub.ui.activity.CollectionsDetailActivity;
import com.garrolin.apphub.ui.activity.CollectionsRepoActivity;
import com.garrolin.apphub.ui.activity.HomePageActivity;
import com.garrolin.apphub.ui.activity.HubCircleActivity;
import com.garrolin.apphub.ui.activity.HubFansActivity;
import com.garrolin.apphub.ui.activity.HubFollowActivity;
import com.garrolin.apphub.ui.activity.HubMedalActivity;
import com.garrolin.apphub.ui.activity.HubPublishActivity;
import com.garrolin.apphub.ui.activity.NewCollectionsActivity;
import com.garrolin.apphub.ui.activity.PostDetailActivity;
import com.garrolin.apphub.ui.activity.PostNovelActivity;
import com.garrolin.apphub.ui.activity.PostTagsActivity;
import com.garrolin.apphub.ui.activity.TagDetailActivity;
import com.garrolin.apphub.ui.fragments.CircleFollowFragment;
import com.garrolin.apphub.ui.fragments.CommunityChildFragment;
import com.garrolin.apphub.ui.fragments.CommunityCollectionFragment;
import com.garrolin.apphub.ui.fragments.CommunityFragment;
import com.garrolin.apphub.ui.fragments.TagBlogFragment;
import com.garrolin.apphub.ui.fragments.TagNovelFragment;
import com.garrolin.apphub.ui.fragments.UserBlogFragment;
import com.garrolin.apphub.ui.fragments.UserCollectionFragment;
import com.garrolin.apphub.ui.fragments.UserFollowFragment;
import com.garrolin.apphub.ui.fragments.UserNovelFragment;
import com.garrolin.apphub.ui.fragments.UserShellFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields, so an instance can be created and loadInto called any number of times; each
 * call writes the same entries again with freshly built parameter maps.
 */
public class ARouter$$Group$$community implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier value under the same key, so if an earlier call or another
    // group already stored one of these paths, the entry written here wins; no path is repeated
    // within this method.
    atlas.put("/community/blog/book", RouteMeta.build(RouteType.ACTIVITY, PostNovelActivity.class, "/community/blog/book", "community", null, -1, Integer.MIN_VALUE));
    // Each parameter map is an anonymous HashMap subclass whose initializer block calls put; the
    // key must match the extra name a caller supplies, and the integer beside it is the code kept
    // for that name. Here postId has code 3, commentId and levelCode have 8, and fromNotice and
    // scroll have 0.
    atlas.put("/community/blog/detail", RouteMeta.build(RouteType.ACTIVITY, PostDetailActivity.class, "/community/blog/detail", "community", new HashMap<String, Integer>() {{put("fromNotice", 0); put("levelCode", 8); put("scroll", 0); put("commentId", 8); put("postId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/community/blog/tag", RouteMeta.build(RouteType.ACTIVITY, PostTagsActivity.class, "/community/blog/tag", "community", new HashMap<String, Integer>() {{put("tags", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/community/collection", RouteMeta.build(RouteType.ACTIVITY, NewCollectionsActivity.class, "/community/collection", "community", new HashMap<String, Integer>() {{put("collection_id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/community/collection/book", RouteMeta.build(RouteType.ACTIVITY, CollectionNovelActivity.class, "/community/collection/book", "community", null, -1, Integer.MIN_VALUE));
    // Shares collection_id (code 3) with the collection route above, but also has level_id with
    // code 3 and levelCode with code 8, so two similar names carry different codes.
    atlas.put("/community/collection/detail", RouteMeta.build(RouteType.ACTIVITY, CollectionsDetailActivity.class, "/community/collection/detail", "community", new HashMap<String, Integer>() {{put("collection_id", 3); put("fromNotice", 0); put("levelCode", 8); put("level_id", 3); put("scroll", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/community/collection/repo", RouteMeta.build(RouteType.ACTIVITY, CollectionsRepoActivity.class, "/community/collection/repo", "community", null, -1, Integer.MIN_VALUE));
    // The fans and follow routes and both follow fragments use the key user_id, while the user
    // fragments further down use userId; a caller must pass the exact spelling for the route it
    // targets.
    atlas.put("/community/fans", RouteMeta.build(RouteType.ACTIVITY, HubFansActivity.class, "/community/fans", "community", new HashMap<String, Integer>() {{put("user_id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/community/follow", RouteMeta.build(RouteType.ACTIVITY, HubFollowActivity.class, "/community/follow", "community", new HashMap<String, Integer>() {{put("user_id", 3); }}, -1, Integer.MIN_VALUE));
    // RouteType.FRAGMENT marks entries whose destination is a fragment class rather than an
    // activity; the key, path and group arguments follow the same pattern as the activity routes.
    atlas.put("/community/follow/circle", RouteMeta.build(RouteType.FRAGMENT, CircleFollowFragment.class, "/community/follow/circle", "community", new HashMap<String, Integer>() {{put("user_id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/community/follow/user", RouteMeta.build(RouteType.FRAGMENT, UserFollowFragment.class, "/community/follow/user", "community", new HashMap<String, Integer>() {{put("user_id", 3); }}, -1, Integer.MIN_VALUE));
    // Null parameter map: this route lists no named extras.
    atlas.put("/community/fragment/community", RouteMeta.build(RouteType.FRAGMENT, CommunityFragment.class, "/community/fragment/community", "community", null, -1, Integer.MIN_VALUE));
    // channel and index share code 3, while title has code 8.
    atlas.put("/community/fragment/community_child", RouteMeta.build(RouteType.FRAGMENT, CommunityChildFragment.class, "/community/fragment/community_child", "community", new HashMap<String, Integer>() {{put("channel", 3); put("index", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/community/fragment/community_collection", RouteMeta.build(RouteType.FRAGMENT, CommunityCollectionFragment.class, "/community/fragment/community_collection", "community", new HashMap<String, Integer>() {{put("index", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/community/publish", RouteMeta.build(RouteType.ACTIVITY, HubPublishActivity.class, "/community/publish", "community", new HashMap<String, Integer>() {{put("fromTag", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/community/tag/blog", RouteMeta.build(RouteType.FRAGMENT, TagBlogFragment.class, "/community/tag/blog", "community", new HashMap<String, Integer>() {{put("tagId", 8); }}, -1, Integer.MIN_VALUE));
    // Sits under the tag/ prefix yet points at a circle activity; the path string, not the class,
    // decides where a route sits in the table. novel_id has code 8 and is_post has code 0.
    atlas.put("/community/tag/circle", RouteMeta.build(RouteType.ACTIVITY, HubCircleActivity.class, "/community/tag/circle", "community", new HashMap<String, Integer>() {{put("novel_id", 8); put("is_post", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/community/tag/detail", RouteMeta.build(RouteType.ACTIVITY, TagDetailActivity.class, "/community/tag/detail", "community", new HashMap<String, Integer>() {{put("book_type", 8); put("tagId", 8); put("tagName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/community/tag/novel", RouteMeta.build(RouteType.FRAGMENT, TagNovelFragment.class, "/community/tag/novel", "community", new HashMap<String, Integer>() {{put("book_type", 8); put("tagId", 8); put("tagName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/community/user/blog", RouteMeta.build(RouteType.FRAGMENT, UserBlogFragment.class, "/community/user/blog", "community", new HashMap<String, Integer>() {{put("userId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/community/user/collection", RouteMeta.build(RouteType.FRAGMENT, UserCollectionFragment.class, "/community/user/collection", "community", new HashMap<String, Integer>() {{put("userId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/community/user/medal", RouteMeta.build(RouteType.ACTIVITY, HubMedalActivity.class, "/community/user/medal", "community", new HashMap<String, Integer>() {{put("user_id", 3); put("count", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/community/user/novel", RouteMeta.build(RouteType.FRAGMENT, UserNovelFragment.class, "/community/user/novel", "community", new HashMap<String, Integer>() {{put("authorId", 8); }}, -1, Integer.MIN_VALUE));
    // user_id has code 8 here but code 3 on the fans, follow and medal routes, so within this
    // group the same name does not always map to one code.
    atlas.put("/community/user/page", RouteMeta.build(RouteType.ACTIVITY, HomePageActivity.class, "/community/user/page", "community", new HashMap<String, Integer>() {{put("user_id", 8); put("isAuthor", 0); }}, -1, Integer.MIN_VALUE));
    // Adding a route means another put whose key and path strings match and whose group argument
    // is "community", as in every entry here.
    atlas.put("/community/user/shell", RouteMeta.build(RouteType.FRAGMENT, UserShellFragment.class, "/community/user/shell", "community", new HashMap<String, Integer>() {{put("userId", 3); }}, -1, Integer.MIN_VALUE));
  }
}
