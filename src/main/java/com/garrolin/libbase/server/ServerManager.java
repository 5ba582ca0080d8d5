/*
 * Keeps the app's one server setup: init stores the config and encryptor and drops any built
 * Retrofit, and getRetrofit builds an OkHttp client and Retrofit on first use against the config's
 * URL. That client's interceptor adds getCommonParams to every request as headers. init must run
 * before getRetrofit, since the base URL is read from the config. Both are synchronized on the
 * instance, so a build cannot interleave with a re-init.
 */
package com.garrolin.libbase.server;

import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.server.interfaces.IServerConfig;
import com.garrolin.libbase.server.interfaces.IServerEncrypt;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the server config, the parameter encryptor and the Retrofit every API is created from.
 */
public class ServerManager {
    /** The headers every request carries, and the Hawk keys (libservice's managers) they come from. */
    private static final String[] HEADERS = {"token", "deviceId", "oaid", "channel"};
    /**
     * Matched to HEADERS by index, so the deviceId header takes the value stored under androidId;
     * both arrays must keep the same length and order.
     */
    private static final String[] HAWK_KEYS = {"token", "androidId", "oaid", "channel"};

    private static final ServerManager INSTANCE = new ServerManager();

    private IServerConfig serverConfig;
    private IServerEncrypt serverEncrypt;
    private Retrofit retrofit;

    public static ServerManager get() {
        return INSTANCE;
    }

    public synchronized void init(IServerConfig config, IServerEncrypt encrypt) {
        this.serverConfig = config;
        this.serverEncrypt = encrypt;
        // Clearing it makes the next getRetrofit rebuild against the new config's URL; Retrofit
        // objects fetched earlier keep the old one.
        this.retrofit = null;
    }

    /** Built on first use, against the config's URL. */
    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // Runs for each request, so a token written to Hawk after the client was
                        // built still goes out without a rebuild.
                        Request.Builder request = chain.request().newBuilder();
                        for (Map.Entry<String, String> value : getCommonParams().entrySet()) {
                            request.header(value.getKey(), value.getValue());
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(serverConfig.getUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /** The values every request carries (headers here; ServerApi's parameters): only those known. */
    public Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < HEADERS.length; i++) {
            // Before Hawk is built no stored values are read, and keys with no value add no
            // header.
            Object value = Hawk.isBuilt() ? Hawk.get(HAWK_KEYS[i]) : null;
            if (value != null) params.put(HEADERS[i], String.valueOf(value));
        }
        if (BaseApplication.getInstance() != null) {
            params.put("version", BaseApplication.getInstance().getChannelName());
        }
        return params;
    }

    public IServerEncrypt getServerEncrypt() {
        return serverEncrypt;
    }

    public IServerConfig getServerConfig() {
        return serverConfig;
    }
}
