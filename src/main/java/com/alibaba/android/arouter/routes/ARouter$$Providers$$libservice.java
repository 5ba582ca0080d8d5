/*
 * Maps service interface names to provider routes so ARouter can find a provider by type. Both
 * entries repeat the path, group and class of the matching routes in the service group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import com.garrolin.libservice.helpers.router.JsonSerializationServiceImpl;
import com.garrolin.libservice.helpers.router.DegradeServiceImpl;

public class ARouter$$Providers$$libservice implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Keyed by the interface's full class name, not by the route path.
    providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/service/degrade", "service", null, -1, -2147483648));
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonSerializationServiceImpl.class, "/service/json", "service", null, -1, -2147483648));
  }
}
