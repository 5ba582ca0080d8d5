package com.garrolin.libservice.helpers.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Global fallback for a route that has no target: the user gets a toast instead of nothing.
 */
@Route(path = "/service/degrade")
public class DegradeServiceImpl implements DegradeService {

    @Override
    public void onLost(Context context, Postcard postcard) {
        ToastUtils.showShort("页面不存在");
    }

    @Override
    public void init(Context context) {

    }
}
