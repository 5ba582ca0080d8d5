/*
 * Puts the 27 routes of the user group into the atlas, keyed by path: 21 activities and 6
 * fragments. Paths may have more than two segments, such as /user/consume/detail, yet every entry
 * names user as its group. Each parameter map pairs a name with a TypeKind code (0 boolean, 3 int,
 * 8 string), and routes without parameters pass null. All entries share priority -1 and extra
 * Integer.MIN_VALUE, and a repeated path would overwrite the earlier entry in the map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrolin.appuser.userinterfaces.activity.ConsumeDetailActivity;
import com.garrolin.appuser.userinterfaces.activity.EditNameActivity;
import com.garrolin.appuser.userinterfaces.activity.EditSignActivity;
import com.garrolin.appuser.userinterfaces.activity.GroupManageActivity;
import com.garrolin.appuser.userinterfaces.activity.HeaderFrameActivity;
import com.garrolin.appuser.userinterfaces.activity.PreferActivity;
import com.garrolin.appuser.userinterfaces.activity.ShelfRemoveActivity;
import com.garrolin.appuser.userinterfaces.activity.UserAboutActivity;
import com.garrolin.appuser.userinterfaces.activity.UserAccountActivity;
import com.garrolin.appuser.userinterfaces.activity.UserCardActivity;
import com.garrolin.appuser.userinterfaces.activity.UserChargeActivity;
import com.garrolin.appuser.userinterfaces.activity.UserConsumeActivity;
import com.garrolin.appuser.userinterfaces.activity.UserCouponActivity;
import com.garrolin.appuser.userinterfaces.activity.UserEditActivity;
import com.garrolin.appuser.userinterfaces.activity.UserGroupActivity;
import com.garrolin.appuser.userinterfaces.activity.UserHistoryActivity;
import com.garrolin.appuser.userinterfaces.activity.UserInfoActivity;
import com.garrolin.appuser.userinterfaces.activity.UserOrderActivity;
import com.garrolin.appuser.userinterfaces.activity.UserSettingActivity;
import com.garrolin.appuser.userinterfaces.activity.UserSuggestActivity;
import com.garrolin.appuser.userinterfaces.activity.UserVoteActivity;
import com.garrolin.appuser.userinterfaces.fragments.AccountFragment;
import com.garrolin.appuser.userinterfaces.fragments.MineFragment;
import com.garrolin.appuser.userinterfaces.fragments.ShelfChildFragment;
import com.garrolin.appuser.userinterfaces.fragments.ShelfCollectionFragment;
import com.garrolin.appuser.userinterfaces.fragments.ShellFragment;
import com.garrolin.appuser.userinterfaces.fragments.TicketFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A route with no parameters passes null rather than an empty map.
    atlas.put("/user/about", RouteMeta.build(RouteType.ACTIVITY, UserAboutActivity.class, "/user/about", "user", null, -1, -2147483648));
    // isTicket is read as a boolean (0).
    atlas.put("/user/account", RouteMeta.build(RouteType.ACTIVITY, UserAccountActivity.class, "/user/account", "user", new HashMap<String, Integer>() {{put("isTicket", 0); }}, -1, -2147483648));
    // FRAGMENT routes make ARouter build and return a fragment instance instead of starting an
    // activity; none of the six here declare parameters.
    atlas.put("/user/account_fragment", RouteMeta.build(RouteType.FRAGMENT, AccountFragment.class, "/user/account_fragment", "user", null, -1, -2147483648));
    atlas.put("/user/account_ticket", RouteMeta.build(RouteType.FRAGMENT, TicketFragment.class, "/user/account_ticket", "user", null, -1, -2147483648));
    // Four string parameters (8); HashMap does not keep insertion order, so nothing may rely on
    // the order they are put in.
    atlas.put("/user/charge", RouteMeta.build(RouteType.ACTIVITY, UserChargeActivity.class, "/user/charge", "user", new HashMap<String, Integer>() {{put("chapterId", 8); put("viewType", 8); put("from", 8); put("bookId", 8); }}, -1, -2147483648));
    // /user/consume and /user/consume/detail are distinct keys; only the detail screen declares
    // parameters.
    atlas.put("/user/consume", RouteMeta.build(RouteType.ACTIVITY, UserConsumeActivity.class, "/user/consume", "user", null, -1, -2147483648));
    // A map can mix kinds: orderId is an int (3) and orderName a string (8).
    atlas.put("/user/consume/detail", RouteMeta.build(RouteType.ACTIVITY, ConsumeDetailActivity.class, "/user/consume/detail", "user", new HashMap<String, Integer>() {{put("orderId", 3); put("orderName", 8); }}, -1, -2147483648));
    // accountId is an int (3).
    atlas.put("/user/coupon", RouteMeta.build(RouteType.ACTIVITY, UserCouponActivity.class, "/user/coupon", "user", new HashMap<String, Integer>() {{put("accountId", 3); }}, -1, -2147483648));
    // /user/edit and its sub-paths edit/card, edit/frame, edit/name and edit/sign are separate
    // keys; the shared prefix creates no link between them.
    atlas.put("/user/edit", RouteMeta.build(RouteType.ACTIVITY, UserEditActivity.class, "/user/edit", "user", null, -1, -2147483648));
    atlas.put("/user/edit/card", RouteMeta.build(RouteType.ACTIVITY, UserCardActivity.class, "/user/edit/card", "user", null, -1, -2147483648));
    atlas.put("/user/edit/frame", RouteMeta.build(RouteType.ACTIVITY, HeaderFrameActivity.class, "/user/edit/frame", "user", null, -1, -2147483648));
    // name here and sign on the next route are both strings (8).
    atlas.put("/user/edit/name", RouteMeta.build(RouteType.ACTIVITY, EditNameActivity.class, "/user/edit/name", "user", new HashMap<String, Integer>() {{put("name", 8); }}, -1, -2147483648));
    atlas.put("/user/edit/sign", RouteMeta.build(RouteType.ACTIVITY, EditSignActivity.class, "/user/edit/sign", "user", new HashMap<String, Integer>() {{put("sign", 8); }}, -1, -2147483648));
    // Each of the four paths under /user/fragment/ maps to exactly one fragment class.
    atlas.put("/user/fragment/mine", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/user/fragment/mine", "user", null, -1, -2147483648));
    // Lookups go by the path string, so asking for /user/fragment/shelf yields ShellFragment.
    atlas.put("/user/fragment/shelf", RouteMeta.build(RouteType.FRAGMENT, ShellFragment.class, "/user/fragment/shelf", "user", null, -1, -2147483648));
    atlas.put("/user/fragment/shelf_child", RouteMeta.build(RouteType.FRAGMENT, ShelfChildFragment.class, "/user/fragment/shelf_child", "user", null, -1, -2147483648));
    atlas.put("/user/fragment/shelf_collection", RouteMeta.build(RouteType.FRAGMENT, ShelfCollectionFragment.class, "/user/fragment/shelf_collection", "user", null, -1, -2147483648));
    // group_id and count are ints (3) and group_name a string (8); /user/group_manage declares
    // group_id with the same kind, so one int extra serves either screen.
    atlas.put("/user/group", RouteMeta.build(RouteType.ACTIVITY, UserGroupActivity.class, "/user/group", "user", new HashMap<String, Integer>() {{put("group_id", 3); put("group_name", 8); put("count", 3); }}, -1, -2147483648));
    atlas.put("/user/group_manage", RouteMeta.build(RouteType.ACTIVITY, GroupManageActivity.class, "/user/group_manage", "user", new HashMap<String, Integer>() {{put("group_id", 3); }}, -1, -2147483648));
    atlas.put("/user/history", RouteMeta.build(RouteType.ACTIVITY, UserHistoryActivity.class, "/user/history", "user", null, -1, -2147483648));
    atlas.put("/user/info", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/user/info", "user", null, -1, -2147483648));
    atlas.put("/user/order", RouteMeta.build(RouteType.ACTIVITY, UserOrderActivity.class, "/user/order", "user", null, -1, -2147483648));
    // PreferActivity is routed in the user group, separately from the /service/novel_prefer route
    // of the service group.
    atlas.put("/user/prefer", RouteMeta.build(RouteType.ACTIVITY, PreferActivity.class, "/user/prefer", "user", null, -1, -2147483648));
    atlas.put("/user/settings", RouteMeta.build(RouteType.ACTIVITY, UserSettingActivity.class, "/user/settings", "user", null, -1, -2147483648));
    // index is an int (3).
    atlas.put("/user/shelf_remove", RouteMeta.build(RouteType.ACTIVITY, ShelfRemoveActivity.class, "/user/shelf_remove", "user", new HashMap<String, Integer>() {{put("index", 3); }}, -1, -2147483648));
    atlas.put("/user/suggest", RouteMeta.build(RouteType.ACTIVITY, UserSuggestActivity.class, "/user/suggest", "user", null, -1, -2147483648));
    // Last route of the group; entries are listed by path, but order does not matter for the atlas
    // since lookups go by key.
    atlas.put("/user/vote", RouteMeta.build(RouteType.ACTIVITY, UserVoteActivity.class, "/user/vote", "user", null, -1, -2147483648));
  }
}
