// Part of the backend stand-in for tests (stubs/server); start: java -cp <classes>:gson-2.8.6.jar stubserver.BackendServer <port> [desKey]
package stubserver;

import static java.nio.charset.StandardCharsets.UTF_8;
import static stubserver.BackendServer.send;
import static stubserver.Wire.map;

import com.google.gson.Gson;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Picture storage (OssApi, UploadManager): file/sts/token answers a plain OssConfig JSON (not wrapped in {code, msg, data},
 * not encrypted) with fresh random credentials for an hour; oss/ is the OSS bucket (app.oss.url = http://127.0.0.1:PORT/oss/).
 * PUT stores the body under the key after oss/ when signed as OSS asks, with credentials issued here and not expired:
 * Authorization "OSS AccessKeyId:Base64(HMAC-SHA1(AccessKeySecret, PUT\nContent-MD5\nContent-Type\nDate\nx-oss-*:v\n/bucket/key))",
 * the bucket being the first label of the host (as in OSS's bucket.endpoint addresses: "127" here). GET serves a stored file
 * back (public read). Refusals as OSS's: an HTTP status and an XML Error with its Code.
 */
public final class OssEndpoints {
    private static final String BUCKET = "/oss/";
    private final Store st;
    private final Gson gson = new Gson();

    public OssEndpoints(Store store) {
        this.st = store;
    }

    public void register(HttpServer server) {
        server.createContext("/file/sts/token", this::token);
        server.createContext(BUCKET, this::bucket);
    }

    private void token(HttpExchange ex) throws IOException {
        Map<String, Object> c = map("StatusCode", 200, "AccessKeyId", "STS." + random(), "AccessKeySecret", random(),
                "SecurityToken", random() + random(), "Expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
        st.sts.put((String) c.get("SecurityToken"), c);
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(c).getBytes(UTF_8));
    }

    private void bucket(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring(BUCKET.length());
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                Store.StoredFile f = st.files.get(key);
                if (f == null) throw new ApiError(404, "NoSuchKey");
                send(ex, 200, f.type(), f.bytes());
                return;
            }
            if (!"PUT".equals(ex.getRequestMethod())) throw new ApiError(405, "MethodNotAllowed");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (key.isEmpty()) throw new ApiError(400, "InvalidObjectName");
            Headers h = ex.getRequestHeaders();
            Map<String, Object> c = st.sts.get(h.getFirst("x-oss-security-token"));
            if (c == null) throw new ApiError(403, "InvalidSecurityToken");
            if (Instant.parse((String) c.get("Expiration")).isBefore(Instant.now())) throw new ApiError(403, "SecurityTokenExpired");
            String date = h.getFirst("Date");
            if (date == null || Math.abs(Duration.between(ZonedDateTime.parse(date, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant(), Instant.now()).toMinutes()) > 15)
                throw new ApiError(403, "RequestTimeTooSkewed");
            StringBuilder toSign = new StringBuilder("PUT\n" + value(h, "Content-MD5") + "\n" + value(h, "Content-Type") + "\n" + date + "\n");
            Map<String, String> oss = new TreeMap<>();
            for (Map.Entry<String, List<String>> e : h.entrySet())
                if (e.getKey().toLowerCase().startsWith("x-oss-")) oss.put(e.getKey().toLowerCase(), String.join(",", e.getValue()));
            oss.forEach((k, v) -> toSign.append(k).append(':').append(v).append('\n'));
            String bucket = h.getFirst("Host").replaceFirst(":\\d+$", "").split("\\.")[0];
            toSign.append('/').append(bucket).append('/').append(key);
            if (!("OSS " + c.get("AccessKeyId") + ":" + sign((String) c.get("AccessKeySecret"), toSign.toString())).equals(h.getFirst("Authorization")))
                throw new ApiError(403, "SignatureDoesNotMatch");
            st.files.put(key, new Store.StoredFile(value(h, "Content-Type"), body));
            send(ex, 200, "application/xml", new byte[0]);
        } catch (RuntimeException e) { // an unreadable Date, say: InvalidArgument
            ApiError a = e instanceof ApiError ? (ApiError) e : new ApiError(400, "InvalidArgument");
            send(ex, a.code, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + a.getMessage() + "</Code><Key>" + key
                    + "</Key></Error>").getBytes(UTF_8));
        }
    }

    private static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String value(Headers h, String name) {
        String v = h.getFirst(name);
        return v == null ? "" : v;
    }

    private static String sign(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
