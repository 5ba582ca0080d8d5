/*
 * Exposes native actions to pages loaded in an AgentWeb view. Each @JavascriptInterface method
 * takes a JSON string from the page script and turns it into a toast, an ARouter navigation, an
 * event posted through EventPoster, or a return value. Page routes and task buttons are chosen by
 * a string key read from that JSON, and unknown keys reach the default branch and do nothing. Some
 * branches finish the hosting activity before posting an event, so another screen reacts to it.
 * Payment calls do no work here: they post event codes 83 and 133, which WebActivity.onMyEvent
 * handles.
 */
package com.garrolin.libservice.components.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.garrolin.libbase.utils.event.EventPoster;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.just.agentweb.AgentWeb;
import com.garrolin.libbase.base.activity.BasicActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.utils.gson.GsonUtil;
import com.garrolin.libbase.utils.image.GlideApp;
import com.garrolin.libservice.helpers.manager.ClickThrottle;
import com.garrolin.libservice.helpers.manager.FastLoginHelper;
import com.garrolin.libservice.server.bean.common.JumpParams;
import com.garrolin.libservice.server.bean.common.JumpUrl;
import com.garrolin.libservice.server.bean.pay.MemberShip;
import com.garrolin.libservice.server.bean.pay.VipPay;

import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.helpers.manager.CacheManager;
import com.garrolin.libservice.helpers.manager.SettingsManager;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeProxy extends AbstractJsBridgeProxy {

    /**
     * activity, used below to finish the page and to start intents, is the superclass field set
     * from this argument.
     */
    public JsBridgeProxy(AgentWeb agentWeb, BasicActivity activity) {
        super(agentWeb, activity);
    }

    @JavascriptInterface
    public void showInfoFromJs(String name) {
        // Shows the received text after a fixed Chinese label.
        ToastUtils.showShort("JS页面输入内容：" + name);
    }

    /**
     * js调用原生分享功能
     *
     * @param taskJson 传入的参数列表
     */
    @JavascriptInterface
    public void appShare(String taskJson) {
        // appShare and jsShare both forward the same JSON to the inherited share, so pages may
        // call either name.
        super.share(taskJson);
    }

    @JavascriptInterface
    public void jsShare(String taskJson) {
        super.share(taskJson);
    }

    @Override
    @JavascriptInterface
    public void popView(String taskJson) {
        // Overridden only to carry @JavascriptInterface, which makes the inherited popView
        // callable from the page while keeping the superclass behaviour.
        super.popView(taskJson);
    }

    /**
     * 跳转页面
     */
    @JavascriptInterface
    public void appRouterPage(String requestStr) {
        // Expects JSON such as {"pageType":"bookInfoPage","params":{...}}. A missing key or
        // malformed JSON throws, and the catch at the end ends the call with nothing done.
        try {
            JSONObject jsonObject = new JSONObject(requestStr);
            String pageType = jsonObject.getString("pageType");
            switch (pageType) {
                case "loginPage"://登录页面
                    FastLoginHelper.getInstance().navigateToFastLogin();
                    break;
                // tagPage and classificationPage open the same "/home/type" route and differ only
                // in the index extra, 1 or 0.
                case "tagPage"://书库-标签页
                    ARouter.getInstance().build("/home/type")
                            .withInt("index", 1)
                            .navigation();
                    break;
                case "classificationPage"://书库-分类页
                    ARouter.getInstance().build("/home/type")
                            .withInt("index", 0)
                            .navigation();
                    break;
                case "rankPage"://书库-排行榜页
                    ARouter.getInstance().build("/home/rank")
                            .navigation();
                    break;
                // bookCityPage, bookshelfPage, communityPage and userPage build no route: they
                // close this web page first and post a MyEvent code for the screen underneath.
                case "bookCityPage"://书城页面
                    activity.finish();
                    EventPoster.post(new MyEvent(MyEventCode.LIBRARY_GO));
                    break;
                case "bookshelfPage"://书架页面
                    activity.finish();
                    EventPoster.post(new MyEvent(MyEventCode.SHELL_GO));
                    break;
                case "communityPage"://社区页面
                    activity.finish();
                    EventPoster.post(new MyEvent(MyEventCode.COMMUNITY_GO));
                    break;
                case "bindAccountPage"://绑定账号页面
                    ARouter.getInstance().build("/user/info")
                            .navigation();
                    break;
                case "cardPage"://名片页面
                    ARouter.getInstance().build("/user/edit/card")
                            .navigation();
                    break;
                case "avatarPage"://头像框页面
                    ARouter.getInstance().build("/user/edit/frame")
                            .navigation();
                    break;
                // Uses the same charge route and extras as task type "101" in increaseTask.
                case "rechargePage"://充值页面
                    ARouter.getInstance().build("/user/charge")
                            .withString("from", "webView")
                            .withString("viewType", "5")
                            .navigation();
                    break;
                case "userPage"://我的页面
                    activity.finish();
                    EventPoster.post(new MyEvent(MyEventCode.MINE_GO));
                    break;
                case "couponPage"://优惠券页面
                    ARouter.getInstance().build("/user/coupon")
                            .navigation();
                    break;
                case "bookInfoPage"://书籍详情页
                    // params is read as text and parsed again. getInt throws if bookId is absent.
                    // bookType "2" picks the manga route and any other value picks the novel
                    // route, so {"bookId":12,"bookType":"1"} opens "/read/novel" with novel_id
                    // "12".
                    JSONObject params = new JSONObject(jsonObject.getString("params"));
                    int bookId = params.getInt("bookId");
                    String bookType = params.getString("bookType");//1-小说  2-漫画
                    ARouter.getInstance().build(TextUtils.equals(bookType, "2") ? "/read/manga/detail" : "/read/novel")
                            .withString("novel_id", String.valueOf(bookId))
                            .withString("page_from", "webView")
                            .navigation();
                    break;
                case "postInfoPage"://帖子详情页
                    JSONObject postParams = new JSONObject(jsonObject.getString("params"));
                    // postId goes out as an int extra, whereas bookId above is turned into a
                    // string.
                    int postId = postParams.getInt("postId");
                    ARouter.getInstance().build("/community/blog/detail")
                            .withInt("postId", postId)
                            .navigation();
                    break;
                case "homePage"://用户主页
                    JSONObject userParams = new JSONObject(jsonObject.getString("params"));
                    // userId is read as an int but passed on as the string extra "user_id".
                    int userId = userParams.getInt("userId");
                    ARouter.getInstance().build("/community/user/page")
                            .withString("user_id", String.valueOf(userId))
                            .navigation();
                    break;
                case "repoPage":
                    // Maps the JumpParams fields one to one onto the "/home/repo" extras. The null
                    // check skips navigation when parsing yields no object.
                    JumpParams jumpParams = GsonUtils.fromJson(jsonObject.getString("params"), JumpParams.class);
                    if (jumpParams != null) {
                        ARouter.getInstance().build("/home/repo")
                                .withString("type", jumpParams.getClassifyId())
                                .withString("word", jumpParams.getWordInterval())
                                .withString("state", jumpParams.getEndState())
                                .withString("free", jumpParams.getIsFee())
                                .withString("rank", jumpParams.getRankType())
                                .withString("book_type", jumpParams.getBookType())
                                .withBoolean("isMember", jumpParams.isMember())
                                .withBoolean("isDiscount", jumpParams.isDiscount())
                                .navigation();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * url跳转
     */
    @JavascriptInterface
    public void urlLauncher(final String requestStr) {
        // Hands the "url" value to the system as an ACTION_VIEW intent, so the browser or
        // whichever app claims the link opens it. If no app can handle it, startActivity throws
        // and the catch ends the call.
        try {
            JSONObject jsonObject = new JSONObject(requestStr);
            String url = jsonObject.getString("url");
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * 下载图片
     */
    @JavascriptInterface
    public void jsDownLoadImg(final String requestStr) {
        // Glide loads imgUrl as a bitmap asynchronously. The catch covers parsing and starting the
        // load, and the result arrives later in onResourceReady. An empty imgUrl does nothing.
        try {
            JSONObject jsonObject = new JSONObject(requestStr);
            String url = jsonObject.getString("imgUrl");
            if (!TextUtils.isEmpty(url)) {
                GlideApp.with(activity).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // Writes the loaded bitmap to the device album as JPEG, then confirms with
                        // a toast.
                        ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                        ToastUtils.showShort("已保存至相册");
                    }
                });
            }

        } catch (Exception e) {
            ToastUtils.showShort("下载失败");
        }
    }

    /**
     * 发送基本信息
     */
    @JavascriptInterface
    public String sendParam(final String requestStr) {
        // Unlike the other bridge methods, this one returns its result: the page gets a JSON
        // string of device and account data as the call's return value. Values are read from the
        // manager singletons at call time, so a token obtained after login appears on the next
        // call.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceNo", CacheManager.getInstance().getAndroidId());
            jsonObject.put("token", AccountManager.getInstance().getToken());
            jsonObject.put("appVersion", BaseApplication.getInstance().getChannelName());
            jsonObject.put("deviceType", "Android");
            jsonObject.put("platform", "1");
            jsonObject.put("weskit", "10");
            jsonObject.put("channel", SettingsManager.getInstance().getChannel());
            jsonObject.put("version", BaseApplication.getInstance().getChannelName());
            // The status bar height is sent as a string, not a JSON number.
            jsonObject.put("statusBarHeight", String.valueOf(CacheManager.getInstance().getStatusBarHeight()));
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put throws JSONException; the page then receives an empty string
        // instead of JSON.
        return "";
    }

    /**
     * 按任务类型处理h5任务按钮
     */
    @JavascriptInterface
    public void increaseTask(String requestStr) {
        // taskType is a string code, and several codes share one branch by falling through. Every
        // login-gated code sends a logged-out user to fast login instead of its target.
        try {
            JSONObject jsonObject = new JSONObject(requestStr);
            String taskType = jsonObject.getString("taskType");
            switch (taskType) {
                case "101"://去充值
                    ARouter.getInstance().build("/user/charge")
                            .withString("from", "webView")
                            .withString("viewType", "5")
                            .navigation();
                    break;
                case "1001"://去登录
                    // For "1001", a user who is already logged in only gets a toast.
                    if (AccountManager.getInstance().isLogin()) {
                        ToastUtils.showShort("已登录");
                    } else {
                        FastLoginHelper.getInstance().navigateToFastLogin();
                    }
                    break;
                case "1002"://去修改用户名
                    if (AccountManager.getInstance().isLogin()) {
                        ARouter.getInstance().build("/user/edit/name").navigation();
                    } else {
                        FastLoginHelper.getInstance().navigateToFastLogin();
                    }
                    break;
                case "1003":
                case "1004":
                case "1005"://去个人信息页
                    if (AccountManager.getInstance().isLogin()) {
                        ARouter.getInstance().build("/user/info").navigation();
                    } else {
                        FastLoginHelper.getInstance().navigateToFastLogin();
                    }
                    break;
                // "102", "103", "106", "107" and "108" all close this page and post LIBRARY_GO.
                case "106":
                case "107":
                case "108":
                case "102":
                case "103"://去书城
                    activity.finish();
                    EventPoster.post(new MyEvent(MyEventCode.LIBRARY_GO));
                    break;
                case "104"://去书籍详情
                    // Unlike bookInfoPage in appRouterPage, bookType and bookId are read from the
                    // top level of the JSON, and bookId is passed on unchanged as a string.
                    String bookType = jsonObject.getString("bookType");
                    ARouter.getInstance()
                            .build(TextUtils.equals(bookType, "2") ? "/read/manga/detail" : "/read/novel")
                            .withString("novel_id", jsonObject.getString("bookId"))
                            .withString("page_from", "webView")
                            .withString("title_from", "签到")
                            .navigation();
                    break;
                case "109"://按eventType是否为空发送不同事件
                    // An event is posted only when ClickThrottle allows it for the given 750.
                    if (ClickThrottle.getInstance().isClickAllowedWithin(750)) {
                        String eventType = null;
                        try {
                            // get throws when eventType is missing, and the cast throws when it is
                            // not a String. The inner catch then leaves eventType null, so VIEW_AD
                            // is posted. Example: {"taskType":"109"} posts VIEW_AD, while
                            // {"taskType":"109","eventType":"sign"} posts VIEW_AD_SIGN.
                            eventType = (String) jsonObject.get("eventType");
                        } catch (Exception e) {

                        }
                        if (TextUtils.isEmpty(eventType)) {
                            EventPoster.post(new MyEvent(MyEventCode.VIEW_AD));
                        } else {
                            EventPoster.post(new MyEvent(MyEventCode.VIEW_AD_SIGN));
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void payBridge(final String jsonString) {
        // Posts the parsed MemberShip under code 83. WebActivity.onMyEvent casts the data back to
        // MemberShip and asks its presenter to create an order.
        MemberShip memberShip = GsonUtils.fromJson(jsonString, MemberShip.class);
        EventPoster.post(new MyEvent<>(83, memberShip));
    }

    @JavascriptInterface
    public void payVip(final String jsonString) {
        VipPay vipPay = GsonUtils.fromJson(jsonString, VipPay.class);
        // Follows the same pattern with VipPay under code 133, which WebActivity turns into a
        // charge order.
        EventPoster.post(new MyEvent<>(133, vipPay));
    }

    @JavascriptInterface
    public void routerPushPath(final String jsonString) {
        try {
            // Opens the path in a new WebActivity through "/service/web". There, a path without
            // "http" is put under the H5 address in initView. If parsing yields null, the
            // NullPointerException is caught and nothing opens.
            JumpUrl jumpUrl = GsonUtil.fromJson(jsonString, JumpUrl.class);
            if (!TextUtils.isEmpty(jumpUrl.getPath())) {
                ARouter.getInstance().build("/service/web").withString("url", jumpUrl.getPath()).navigation();
            }
        } catch (Exception e) {

        }
    }

    @JavascriptInterface
    public void logout(final String jsonString) {
        // In order: the account is cleared, the home route is opened, LIBRARY_GO is posted, and
        // then this page is finished.
        AccountManager.getInstance().clearAccount();
        ARouter.getInstance().build("/home/home").navigation();
        EventPoster.post(new MyEvent(MyEventCode.LIBRARY_GO));
        activity.finish();
    }
}
