/*
 * Fills the router's path table with the msg group's 8 activity routes, each mapped to a RouteMeta
 * built from its class, its path, the group "msg" and an optional parameter map. No fields are
 * kept, so repeated loadInto calls put the same keys again and Map.put replaces the earlier
 * values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrolin.appmsg.ui.activity.BonusActivity;
import com.garrolin.appmsg.ui.activity.MessageActionsActivity;
import com.garrolin.appmsg.ui.activity.MessageActivity;
import com.garrolin.appmsg.ui.activity.MessageCCActivity;
import com.garrolin.appmsg.ui.activity.MessageCommentActivity;
import com.garrolin.appmsg.ui.activity.MessageLikeActivity;
import com.garrolin.appmsg.ui.activity.MessageYYActivity;
import com.garrolin.appmsg.ui.activity.MsgBagActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for the "msg" group. Every route except /msg/home and /msg/bag/detail (bagId, code 8)
 * declares a single channelId with code 3.
 */
public class ARouter$$Group$$msg implements IRouteGroup {
  /**
   * Only writes into the caller's map; it reads nothing from it and returns nothing.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap is created anew on each call, so entries from separate calls never
    // share a parameter map.
    atlas.put("/msg/action", RouteMeta.build(RouteType.ACTIVITY, MessageActionsActivity.class, "/msg/action", "msg", new HashMap<String, Integer>() {{put("channelId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/msg/bag", RouteMeta.build(RouteType.ACTIVITY, MsgBagActivity.class, "/msg/bag", "msg", new HashMap<String, Integer>() {{put("channelId", 3); }}, -1, Integer.MIN_VALUE));
    // This route declares bagId rather than channelId, so a channelId extra sent here matches no
    // name in its map.
    atlas.put("/msg/bag/detail", RouteMeta.build(RouteType.ACTIVITY, BonusActivity.class, "/msg/bag/detail", "msg", new HashMap<String, Integer>() {{put("bagId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/msg/cc", RouteMeta.build(RouteType.ACTIVITY, MessageCCActivity.class, "/msg/cc", "msg", new HashMap<String, Integer>() {{put("channelId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/msg/comment", RouteMeta.build(RouteType.ACTIVITY, MessageCommentActivity.class, "/msg/comment", "msg", new HashMap<String, Integer>() {{put("channelId", 3); }}, -1, Integer.MIN_VALUE));
    // Null parameter map: the message home route lists no extras.
    atlas.put("/msg/home", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/msg/home", "msg", null, -1, Integer.MIN_VALUE));
    atlas.put("/msg/like", RouteMeta.build(RouteType.ACTIVITY, MessageLikeActivity.class, "/msg/like", "msg", new HashMap<String, Integer>() {{put("channelId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/msg/yy", RouteMeta.build(RouteType.ACTIVITY, MessageYYActivity.class, "/msg/yy", "msg", new HashMap<String, Integer>() {{put("channelId", 3); }}, -1, Integer.MIN_VALUE));
  }
}
