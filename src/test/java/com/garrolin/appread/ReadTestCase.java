package com.garrolin.appread;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.garrolin.appread.userinterfaces.activity.NovelFansActivity;
import com.garrolin.appread.userinterfaces.activity.ReadChaptersActivity;
import com.garrolin.appread.userinterfaces.activity.ReadCustomActivity;
import com.garrolin.appread.userinterfaces.activity.ReadEndActivity;
import com.garrolin.appread.userinterfaces.activity.ReadNovelActivity;
import com.garrolin.appread.userinterfaces.activity.ReadPurchaseActivity;
import com.garrolin.appread.userinterfaces.fragments.NovelFansFragment;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.mine.result.LoginResult;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;

import app.model.PhoneCodeModel;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;

/**
 * The read module's screens against the backend stand-in. The read route tables name the reader
 * (ReadingActivity), which is not in the build yet: until it is, the routes of these screens are put
 * into ARouter here as the table declares them.
 */
public abstract class ReadTestCase extends AppTestCase {

    @Before
    public void readRoutes() throws ReflectiveOperationException {
        route("/read/novel", ReadNovelActivity.class);
        route("/read/chapters", ReadChaptersActivity.class);
        route("/read/novel/fans", NovelFansActivity.class);
        route("/read/read/end", ReadEndActivity.class);
        route("/read/read_custom", ReadCustomActivity.class);
        route("/read/purchase", ReadPurchaseActivity.class);
        fragmentRoute("/read/novel/fans_fragment", NovelFansFragment.class);
    }

    @SuppressWarnings("unchecked")
    private static void fragmentRoute(String path, Class<?> target) throws ReflectiveOperationException {
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        ((Map<String, RouteMeta>) routes.get(null)).put(path, RouteMeta.build(RouteType.FRAGMENT, target, path, "read", null, -1, Integer.MIN_VALUE));
    }

    /** Signs in with the phone (stand-in users: 13800000001 is user 1001) as the login screen does. */
    protected void signIn(String phone) throws InterruptedException {
        LoginResult login = await(new PhoneCodeModel().loginPhone(phone, "1234"));
        AccountManager.getInstance().setToken(login.getUserInfo().getToken());
        UserInfoManager.getInstance().setUserId(login.getUserInfo().getCmUserId());
    }

    /** Every text on screen (Screens.all, for conditions to wait on). */
    protected static String screen() {
        try {
            return Screens.all();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
