/*
 * Registers one interceptor for the libservice module, LibServiceInterceptor, under key 1, the
 * priority ARouter uses to order interceptors that run before navigation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

import com.garrolin.libservice.helpers.router.LibServiceInterceptor;

public class ARouter$$Interceptors$$libservice implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, LibServiceInterceptor.class);
  }
}
