package com.garrolin.libservice.helpers.manager;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.garrolin.libbase.utils.logger.L;
import com.garrolin.libservice.server.bean.oss.OssConfig;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Stores a picked picture (avatar, background, post or comment picture) in the OSS bucket at
 * OssConfigManager.getImageBaseUrl(), with the server's temporary credentials: an OSS PUT Object,
 * signed as OSS asks (HMAC-SHA1 of the request with the STS secret, the STS token in
 * x-oss-security-token). Listener calls come on the upload thread; onSuccess gives the local path
 * and the stored path, which callers append to the image base URL.
 */
public class UploadManager {
    public static final String TAG = "UploadManager";

    private volatile static UploadManager instance;
    private final OkHttpClient client = new OkHttpClient();

    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Uploads the file in the background; index is handed back to the listener untouched.
     */
    public void upload(Context context, int index, File file, OnUploadListener listener) {
        Schedulers.io().scheduleDirect(() -> {
            try {
                String path = put(index, file, listener);
                listener.onSuccess(index, file.getPath(), path);
            } catch (Exception e) {
                L.e(TAG, e.getMessage());
                listener.onFailure(index);
            }
        });
    }

    private String put(int index, File file, OnUploadListener listener) throws Exception {
        OssConfig oss = OssConfigManager.getInstance().requireConfig();
        String name = file.getName();
        String key = "app/" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + "/"
                + UUID.randomUUID().toString().replace("-", "") + name.substring(Math.max(0, name.lastIndexOf('.')));
        String baseUrl = OssConfigManager.getInstance().getImageBaseUrl();
        String bucket = Uri.parse(baseUrl).getHost().split("\\.")[0];
        String contentType = name.toLowerCase(Locale.US).endsWith(".png") ? "image/png"
                : name.toLowerCase(Locale.US).endsWith(".gif") ? "image/gif" : "image/jpeg";
        SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        http.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = http.format(new Date());
        String toSign = "PUT\n\n" + contentType + "\n" + date + "\n"
                + "x-oss-security-token:" + oss.getSecurityToken() + "\n/" + bucket + "/" + key;
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(oss.getAccessKeySecret().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String signature = Base64.encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        Request request = new Request.Builder()
                .url(baseUrl + key)
                .header("Date", date)
                .header("x-oss-security-token", oss.getSecurityToken())
                .header("Authorization", "OSS " + oss.getAccessKeyId() + ":" + signature)
                .put(new ProgressBody(index, file, MediaType.parse(contentType), listener))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
        }
        return key;
    }

    /** The file as the request body, reporting each chunk sent. */
    private static class ProgressBody extends RequestBody {
        private final int index;
        private final File file;
        private final MediaType type;
        private final OnUploadListener listener;

        ProgressBody(int index, File file, MediaType type, OnUploadListener listener) {
            this.index = index;
            this.file = file;
            this.type = type;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long sent = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    sink.write(buffer, 0, n);
                    sent += n;
                    listener.onProgress(index, sent, total);
                }
            }
        }
    }

    public interface OnUploadListener {
        void onProgress(int index, long progress, long total);

        /** path: the local file; url: the stored path, relative to the image base URL. */
        void onSuccess(int index, String path, String url);

        void onFailure(int index);
    }
}
