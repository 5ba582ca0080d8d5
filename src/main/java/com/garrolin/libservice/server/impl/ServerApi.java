/*
 * Gives API classes a shared request and response pipeline. formatParams merges common parameters
 * and a timestamp into a request JSON, then encrypts and signs it into a four-entry map.
 * applyScheduler wraps a ServerResult stream so that transport failures become coded
 * ServerExceptions and a successful result is unwrapped to its data. errorResult and serverResult
 * are private stages used only by applyScheduler. KEY_PARAM is read afresh on each formatParams
 * call.
 */
package com.garrolin.libservice.server.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.util.IOUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.garrolin.libbase.exceptions.ServerException;
import com.garrolin.libbase.server.ServerManager;
import com.garrolin.libbase.server.ServerResult;
import com.garrolin.libbase.server.interfaces.IServeApi;
import com.garrolin.libbase.utils.rx.RxUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Function;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

import com.garrolin.libservice.helpers.manager.AccountManager;

import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class ServerApi<API> extends IServeApi<API> {
    /**
     * Random UUID with its four dashes stripped, giving 32 hex characters; formatParams makes a
     * new one for each signed request.
     */
    public static String getID() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * Appended last to the sign string; it is never placed in the returned map itself, only
     * reflected in the sign.
     */
    public String KEY_PARAM = "YOUR_SIGN_KEY";

    /**
     * Produces two characters per byte, high nibble first. The masks keep signed bytes from giving
     * negative indexes: byte -85 (0xAB) gives indexes 10 and then 11 into IOUtils.DIGITS.
     */
    private static char[] encodeHex(byte[] data) {
        int l = data.length;
        char[] out = new char[l << 1];
        int i = 0;
        for (int p = 0; i < l; i++) {
            out[p++] = IOUtils.DIGITS[(0xF0 & data[i]) >>> 4];
            out[p++] = IOUtils.DIGITS[0xF & data[i]];
        }
        return out;
    }

    /**
     * Order matters: errorResult only sees failures from the scheduled upstream, while exceptions
     * thrown by serverResult come after it and reach the subscriber unmapped.
     */
    protected <T> ObservableTransformer<ServerResult<T>, T> applyScheduler() {
        return upstream -> upstream.compose(RxUtil.applyScheduler())
                .onErrorResumeNext(errorResult())
                .map(serverResult());
    }

    private <T> Function<Throwable, ObservableSource<? extends ServerResult<T>>> errorResult() {
        return new Function<Throwable, ObservableSource<? extends ServerResult<T>>>() {
            @Override
            public ObservableSource<? extends ServerResult<T>> apply(Throwable throwable) throws Throwable {
                // Each recognised transport or parsing failure is replaced by a ServerException
                // with a fixed code and message; any throwable not matched is passed on unchanged.
                if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException) {
                    return Observable.error(new ServerException(1024, "连接超时，请检查网络！"));
                } else if (throwable instanceof ConnectException) {
                    return Observable.error(new ServerException(2048, "连接服务器失败，请稍后再试！"));
                } else if (throwable instanceof JsonIOException || throwable instanceof JsonSyntaxException) {
                    return Observable.error(new ServerException(4096, "Json解析失败"));
                } else if (throwable instanceof HttpException && !TextUtils.isEmpty(throwable.getMessage()) && throwable.getMessage().startsWith("HTTP 504")) {
                    return Observable.error(new ServerException(16384, "数据加载失败，请检查网络设置"));
                } else if (throwable instanceof UnknownHostException) {
                    return Observable.error(new ServerException(16384, "数据加载失败，请检查网络设置"));
                } else {
                    return Observable.error(throwable);
                }
            }
        };
    }

    protected Function<JSONObject, Map<String, Object>> formatParams() {
        return new Function<JSONObject, Map<String, Object>>() {
            @Override
            public Map<String, Object> apply(JSONObject object) throws Exception {
                // The caller's JSONObject is changed in place, because the common parameters and
                // the timestamp are written into it before encryption.
                Map<String, Object> result = new HashMap<>();
                long timestamp = System.currentTimeMillis();
                Map<String, String> map = ServerParams.get().getParams();
                if (!map.isEmpty()) {
                    for (Map.Entry<String, String> stringStringEntry : map.entrySet()) {
                        // put replaces existing keys, so a common parameter overrides a request
                        // field of the same name.
                        object.put(stringStringEntry.getKey(), stringStringEntry.getValue());
                    }
                }
                // The same timestamp value goes into the encrypted body, the sign string and the
                // returned map.
                object.put("timestamp", timestamp);
                String encrypt = ServerManager.get().getServerEncrypt().encrypt(object.toString());
                String requestId = getID();
                // 签名：对拼接串做 Base64 后取 MD5，转为大写十六进制
                String format = "param=" + encrypt + "&requestId=" + requestId + "&timestamp=" + timestamp + "&key=" + KEY_PARAM;
                String base64 = EncodeUtils.base64Encode2String(format.getBytes(StandardCharsets.UTF_8));
                byte[] md5 = EncryptUtils.encryptMD5(base64.getBytes());
                // The 16-byte digest becomes 32 hex characters, upper-cased whatever case
                // IOUtils.DIGITS uses.
                String sign = new String(encodeHex(md5)).toUpperCase();
                // Only these four entries are returned; the plain JSON and KEY_PARAM are not among
                // them.
                result.put("param", encrypt);
                result.put("sign", sign);
                result.put("requestId", requestId);
                result.put("timestamp", timestamp);
                return result;
            }
        };
    }

    private <T> Function<ServerResult<T>, T> serverResult() {
        return serverResult -> {
            // Codes 200, 0, 101 and 102 count as success. For example, 403 falls to the last
            // branch and keeps the server's code and message.
            int code = serverResult.getCode();
            if (code != 200 && code != 0 && code != 101&& code != 102) {
                if (code == 400) {
                    throw new ServerException(serverResult.getCode(), serverResult.getMsg());
                } else if (code == 401) {
                    // The server's message is dropped here and for 500, replaced by a fixed text.
                    throw new ServerException(8192, "没有权限");
                } else if (code == 402) {
                    // The token is cleared before the exception is thrown, so it is already empty
                    // by the time subscribers see code 512.
                    AccountManager.getInstance().setToken("");
                    throw new ServerException(512, "用户未登录");
                } else if (code == 500) {
                    // Reuses code 2048, the same code errorResult gives a ConnectException.
                    throw new ServerException(2048, "服务器异常");
                } else {
                    throw new ServerException(code, serverResult.getMsg());
                }
            } else {
                T data = serverResult.getData();
                // A success code with null data still fails with code 256, so responses without a
                // payload surface as errors.
                if (data != null) {
                    return data;
                } else {
                    throw new ServerException(256, "数据为空");
                }
            }
        };
    }
}
