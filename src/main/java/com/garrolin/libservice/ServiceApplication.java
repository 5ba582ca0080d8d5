/*
 * Adds service-level setup on top of BaseApplication: it supplies the ServerEncrypt implementation
 * and a server configuration picked by ServerConfig's mode, starts Hawk storage and the analytics
 * SDK, and loads local caches. initExtras reads the install channel and stores it before analytics
 * uses it; analytics setup and the Tencent permission flag run only when SettingsManager reports
 * that no agreement is still needed. A static block makes MaterialHeader the default header for
 * SmartRefreshLayout, and getResources pins the font scale to 1.0.
 */
package com.garrolin.libservice;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.chad.library.adapter.base.module.LoadMoreModuleConfig;
import com.meituan.android.walle.WalleChannelReader;
import com.orhanobut.hawk.Hawk;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.server.interfaces.IServerConfig;
import com.garrolin.libbase.server.interfaces.IServerEncrypt;
import com.garrolin.libservice.components.preview.GlideMediaLoader;
import com.garrolin.libservice.helpers.manager.DrawCacheManager;
import com.garrolin.libservice.helpers.manager.AuthorWordCache;
import com.garrolin.libservice.helpers.manager.ReadRecordCache;
import com.garrolin.libservice.server.impl.ServerEncrypt;

import com.garrolin.libservice.components.common.CustomLoadMoreView;
import com.garrolin.libservice.helpers.manager.SettingsManager;

public abstract class ServiceApplication extends BaseApplication {
    @Override
    protected IServerEncrypt createEncrypt(String key) {
        return new ServerEncrypt(key);
    }

    @Override
    protected void initExtras() {
        super.initExtras();
        Hawk.init(this).build();
        // Falls back to "100" when the package carries no channel; the same value is stored in
        // settings and passed to both analytics init calls.
        String channel = WalleChannelReader.getChannel(this,"100");
        SettingsManager.getInstance().setChannel(channel);
        if (!SettingsManager.getInstance().needsAgreement()) {
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", channel);
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            UMConfigure.setProcessEvent(true);
            UMConfigure.setLogEnabled(true);
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // A font scale other than 1.0 is reset on the returned Resources object itself, so sp text
        // sizes ignore the user's system font setting; at 1.0 nothing is updated.
        if (resources != null && resources.getConfiguration().fontScale != 1.0F) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0F; // 系统字体大小缩放倍数为1.0F 正常大小
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    protected void initAll() {
        super.initAll();
        // Both flags are reset to false here as part of the application setup.
        SettingsManager.getInstance().setInitialized(false);
        SettingsManager.getInstance().setResumed(false);
        if (!SettingsManager.getInstance().needsAgreement()) {
            // Switches page collection to manual mode, replacing the automatic mode set in
            // initExtras if that ran first.
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
            Tencent.setIsPermissionGranted(true);
        }
        // Default load-more view for adapters that set none of their own.
        LoadMoreModuleConfig.setDefLoadMoreView(new CustomLoadMoreView());
        // The read-record, draw and author-word caches are loaded here, on the calling thread.
        ReadRecordCache.getInstance().loadRecords();
        DrawCacheManager.getInstance().loadAllDraws();
        AuthorWordCache.getInstance().loadAllWords();
        ZoomMediaLoader.getInstance().init(new GlideMediaLoader());
    }

    @Override
    protected IServerConfig getServerConfig() {
        String mode = ServerConfig.getConfigMode();
        // Any mode other than serverPre or serverRelease, unknown values included, gets the Debug
        // config; a null mode would throw in the string switch.
        switch (mode) {
            case "serverPre":
                return new ServerConfig.PreRelease();

            case "serverRelease":
                return new ServerConfig.Release();

            default:
                return new ServerConfig.Debug();
        }
    }

    static {
        // Runs when the class loads, before any layout is built, so each SmartRefreshLayout
        // without a header of its own gets a MaterialHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(ServiceApplication::createMaterialHeader);
    }

    private static RefreshHeader createMaterialHeader(Context context, RefreshLayout layout) {
        return new MaterialHeader(context);
    }
}
