/*
 * Puts each route of the service group into the atlas map that ARouter passes in, keyed by path:
 * thirteen activity screens and two providers. Every entry repeats its own path and the group name
 * service. It gives a map from each parameter the target reads to a type code in ARouter's
 * TypeKind order, or null when there are none. Every entry passes priority -1 and extra
 * -2147483648, which is Integer.MIN_VALUE. loadInto only adds entries, so a path put twice would
 * keep the later one.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.minoto.mjxs.activity.WelcomeActivity;
import com.garrolin.libservice.components.web.GameActivity;
import com.garrolin.libservice.components.web.WebActivity;
import com.garrolin.libservice.ui.activity.BindPhoneActivity;
import com.garrolin.libservice.ui.activity.ChangePhoneActivity;
import com.garrolin.libservice.ui.activity.ConfirmCodeActivity;
import com.garrolin.libservice.ui.activity.FastLoginActivity;
import com.garrolin.libservice.ui.activity.LoginActivity;
import com.garrolin.libservice.ui.activity.NovelPreferActivity;
import com.garrolin.libservice.ui.activity.PhoneCodeActivity;
import com.garrolin.libservice.ui.activity.QQLoginActivity;
import com.garrolin.libservice.ui.activity.YoungActivity;
import com.garrolin.libservice.ui.activity.YoungCodeActivity;

import java.util.HashMap;
import java.util.Map;

import com.garrolin.libservice.helpers.router.JsonSerializationServiceImpl;
import com.garrolin.libservice.helpers.router.DegradeServiceImpl;

public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // bindPhone maps to 0, the boolean kind; the double-brace map is a new anonymous HashMap
    // subclass created on each call to loadInto.
    atlas.put("/service/bind_phone", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/service/bind_phone", "service", new HashMap<String, Integer>() {{put("bindPhone", 0); }}, -1, -2147483648));
    // phone maps to 8, the string kind, the same name and kind that /service/phone_code declares,
    // so a caller can pass one string extra to either screen.
    atlas.put("/service/change_phone", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneActivity.class, "/service/change_phone", "service", new HashMap<String, Integer>() {{put("phone", 8); }}, -1, -2147483648));
    // Provider route with no parameters; the libservice providers table registers this same class
    // and path under an interface name, so it can be reached by path or by type.
    atlas.put("/service/degrade", RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/service/degrade", "service", null, -1, -2147483648));
    atlas.put("/service/game", RouteMeta.build(RouteType.ACTIVITY, GameActivity.class, "/service/game", "service", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    // Same pattern as the degrade entry: a parameterless provider that the libservice providers
    // table also lists by interface name.
    atlas.put("/service/json", RouteMeta.build(RouteType.PROVIDER, JsonSerializationServiceImpl.class, "/service/json", "service", null, -1, -2147483648));
    // The login screens declare no parameters, so null is passed where a parameter map would be.
    atlas.put("/service/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/service/login", "service", null, -1, -2147483648));
    atlas.put("/service/login_fast", RouteMeta.build(RouteType.ACTIVITY, FastLoginActivity.class, "/service/login_fast", "service", null, -1, -2147483648));
    atlas.put("/service/login_qq", RouteMeta.build(RouteType.ACTIVITY, QQLoginActivity.class, "/service/login_qq", "service", null, -1, -2147483648));
    // sex maps to 3, the int kind.
    atlas.put("/service/novel_prefer", RouteMeta.build(RouteType.ACTIVITY, NovelPreferActivity.class, "/service/novel_prefer", "service", new HashMap<String, Integer>() {{put("sex", 3); }}, -1, -2147483648));
    atlas.put("/service/phone_code", RouteMeta.build(RouteType.ACTIVITY, PhoneCodeActivity.class, "/service/phone_code", "service", new HashMap<String, Integer>() {{put("phone", 8); }}, -1, -2147483648));
    atlas.put("/service/splash", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/service/splash", "service", null, -1, -2147483648));
    // One map can carry several parameters: show is a boolean (0) and url a string (8).
    atlas.put("/service/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/service/web", "service", new HashMap<String, Integer>() {{put("show", 0); put("url", 8); }}, -1, -2147483648));
    atlas.put("/service/young", RouteMeta.build(RouteType.ACTIVITY, YoungActivity.class, "/service/young", "service", null, -1, -2147483648));
    atlas.put("/service/young_code", RouteMeta.build(RouteType.ACTIVITY, YoungCodeActivity.class, "/service/young_code", "service", null, -1, -2147483648));
    atlas.put("/service/young_code_confirm", RouteMeta.build(RouteType.ACTIVITY, ConfirmCodeActivity.class, "/service/young_code_confirm", "service", new HashMap<String, Integer>() {{put("code", 8); }}, -1, -2147483648));
  }
}
