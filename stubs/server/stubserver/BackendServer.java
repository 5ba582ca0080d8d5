// Part of the backend stand-in for tests (stubs/server); start: java -cp <classes>:gson-2.8.6.jar stubserver.BackendServer <port> [desKey]
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Working replacement of the app's backend on 127.0.0.1 (base URL http://127.0.0.1:PORT/). Speaks RxUtilsKtx's protocol:
 * GET query / POST JSON body with param (Base64 DES of the request JSON), sign, requestId, timestamp; replies {code, msg, data}.
 * Endpoint groups register their paths here (ServiceEndpoints = ServiceApi.kt; HomeApi, ReadApi... go alongside); OssEndpoints
 * serves the picture storage (file/sts/token and the OSS bucket under oss/) in their own formats.
 */
public final class BackendServer {
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;

    public BackendServer(Path dataDir, String desKey) {
        try {
            store = new Store(dataDir, desKey);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        new ServiceEndpoints(store).register(routes);
        new ListenPacks(store).register(routes);
        new MsgEndpoints(store).register(routes);
        new HomeEndpoints(store).register(routes);
        new MineEndpoints(store).register(routes);
        new UserEndpoints(store).register(routes);
        new ReadEndpoints(store).register(routes);
        new ReaderEndpoints(store).register(routes);
        new HubEndpoints(store).register(routes);
        new CollectionEndpoints(store).register(routes); // after the groups whose reply/top and attention/addOrCancel it wraps
    }

    public Store store() {
        return store;
    }

    public int start() {
        return start(0);
    }

    /** Binds 127.0.0.1 on the port (0 = any free one) and returns the port. */
    public int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::serve);
        new OssEndpoints(store).register(server); // plain JSON and files, outside the {code, msg, data} protocol
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        String msg = "success";
        Object data = null;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("static/") && !path.contains("..")) {
                java.nio.file.Path file = store.dir.resolve(path);
                if (java.nio.file.Files.isRegularFile(file)) send(ex, 200, "image/png", java.nio.file.Files.readAllBytes(file));
                else send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            Handler h = routes.get(path);
            if (h == null) throw new ApiError(404, "接口不存在: " + path);
            Map<String, String> f = fields(ex);
            String param = f.get("param"), sign = f.get("sign");
            if (param == null || sign == null || !sign.equals(Crypto.sign(param, f.get("requestId"), f.get("timestamp"))))
                throw new ApiError(403, "签名错误");
            JsonObject request;
            try {
                request = JsonParser.parseString(Crypto.decrypt(param, store.desKey)).getAsJsonObject();
            } catch (Exception e) {
                throw new ApiError(400, "参数解密失败");
            }
            data = h.handle(request, new Session(ex.getRequestHeaders(), store));
        } catch (ApiError e) {
            code = e.code;
            msg = e.getMessage();
        } catch (RuntimeException e) {
            code = 500;
            msg = "服务器错误: " + e;
        }
        Map<String, Object> reply = Wire.map("code", code, "msg", msg, "data", data);
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** GET: the query fields; POST: the JSON body's fields. */
    private static Map<String, String> fields(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<>();
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!body.isBlank()) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
                    if (!e.getValue().isJsonNull()) f.put(e.getKey(), e.getValue().getAsString());
            }
            return f;
        }
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) f.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return f;
    }

    /** Manual start: java ... stubserver.BackendServer PORT [DESKEY] (key default: -Dapp.server.key, as ServerConfig reads it), data from stubs/server/data under the working directory. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String key = args.length > 1 ? args[1] : System.getProperty("app.server.key", "12345678");
        BackendServer s = new BackendServer(Paths.get("stubs/server/data"), key);
        int p = s.start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + p + "/ (app.server.url), OSS bucket http://127.0.0.1:" + p + "/oss/ (app.oss.url)");
    }
}
