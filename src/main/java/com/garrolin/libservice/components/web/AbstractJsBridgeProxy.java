/*
 * Handles requests from a web page: closing the hosting activity, and reading share parameters
 * from a JSON string. The two-argument constructor stores the AgentWeb and activity and registers
 * the object as an observer of the activity's lifecycle. popView needs an instance built that way,
 * since the no-argument constructor leaves activity null.
 */
package com.garrolin.libservice.components.web;

import androidx.lifecycle.LifecycleObserver;

import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.garrolin.libbase.base.activity.BasicActivity;
import com.garrolin.libservice.helpers.manager.ClickThrottle;

import org.json.JSONException;
import org.json.JSONObject;

public class AbstractJsBridgeProxy implements LifecycleObserver {
    private static final String TAG = "RX_JS";
    protected BasicActivity activity;
    private AgentWeb agentWeb;

    public AbstractJsBridgeProxy() {
    }

    AbstractJsBridgeProxy(AgentWeb agentWeb, BasicActivity activity) {
        this.activity = activity;
        this.agentWeb = agentWeb;
        // Hooks this object into the activity's lifecycle, so its observer registration follows
        // that activity.
        activity.getLifecycle().addObserver(this);
    }

    /**
     * 关闭当前页面
     */
    public void popView(String msg) {
        activity.finish();
    }

    /**
     * 解析网页传来的分享参数，500ms内的重复调用被忽略
     */
    public void share(String requestStr) {
        if (!ClickThrottle.getInstance().isClickAllowedWithin(500)) {
            return;
        }
        // org.json's getString throws JSONException when the text is not valid JSON or when any of
        // the five keys is absent. The keys must match these exact spellings. Either failure shows
        // the 分享失败 toast, and doShare is not reached.
        try {
            JSONObject jsonObject = new JSONObject(requestStr);
            String shareUrl = jsonObject.getString("shareUrl");
            String shareTittle = jsonObject.getString("shareTittle");
            String shareImgUrl = jsonObject.getString("shareImgUrl");
            String shareConetxt = jsonObject.getString("shareConetxt");
            String sharePlatform = jsonObject.getString("sharePlatform");
            doShare(shareUrl, shareTittle, shareImgUrl, shareConetxt, sharePlatform);
        } catch (JSONException e) {
            ToastUtils.showShort("分享失败");
            e.printStackTrace();
        }
    }

    private void doShare(String shareUrl, String shareTittle, String shareImgUrl, String shareConetxt, String sharePlatform) {
    }

}
