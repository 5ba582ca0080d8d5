/*
 * Runs requests through IBaseM.create and ServerManager against a local HttpServer to pin down the
 * request encoding and the mapping of replies and failures. The handler records each decoded query
 * parameter in received and answers with whatever body reply holds, so each test sets reply before
 * calling call(). One test decrypts and verifies the signed parameters as the backend would. The
 * others check which response code a ServerException carries for each server code, HTTP status,
 * malformed body or closed connection.
 */
package com.garrolin.libbase.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.garrolin.libbase.base.interfaces.IBaseM;
import com.garrolin.libbase.exceptions.ServerException;
import com.garrolin.libbase.server.interfaces.IServerConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.minoto.mjxs.AppTestCase;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.rxjava3.core.Observable;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Crypto;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/** The request encoding and the mapping of replies and failures that every server call rests on. */
@RunWith(RobolectricTestRunner.class)
public class RxUtilsKtxTest {
    /**
     * The config's getKey, the encrypt hook and the test's decryption all use this key, so the
     * client and the checks agree.
     */
    private static final String KEY = "k3y4T3st";

    interface Api {
        @GET("echo")
        Observable<ServerResult<Map<String, Object>>> echo(@QueryMap Map<String, String> params);
    }

    /**
     * The server is rebuilt for each test in setUp and stopped in tearDown.
     */
    private HttpServer server;
    /**
     * Set by a test before each call and read by the server thread when it answers.
     */
    private final AtomicReference<String> reply = new AtomicReference<>();
    /**
     * Cleared and refilled by the handler on each request, then read by the test after the call
     * returns.
     */
    private final Map<String, String> received = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 on loopback takes any free port, which is read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            received.clear();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                // A split limit of 2 keeps any '=' inside a value intact; each value is
                // URL-decoded once before it is stored.
                String[] kv = pair.split("=", 2);
                received.put(kv[0], java.net.URLDecoder.decode(kv[1], "UTF-8"));
            }
            String body = reply.get();
            // A body like "HTTP 504" becomes status 504, with that same text as the body; every
            // other body is served with status 200.
            int status = body.startsWith("HTTP ") ? Integer.parseInt(body.substring(5)) : 200;
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
        });
        server.start();
        // The client is reinitialised in every test because the port differs each time.
        init("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void init(String url) {
        // Every URL points at the local server, and encrypt delegates to EncryptUtils with KEY,
        // which the test later reverses with Crypto.decrypt.
        ServerManager.get().init(new IServerConfig() {
            public String getUrl() { return url; }
            public String getUrlH5() { return url; }
            public String getUrlShare() { return url; }
            public String getKey() { return KEY; }
            public String getTtSlot() { return ""; }
            public String getTxSlot() { return ""; }
        }, new com.garrolin.libbase.server.interfaces.IServerEncrypt() {
            public String encrypt(String value) throws java.io.UnsupportedEncodingException {
                return com.garrolin.libbase.utils.encrypt.EncryptUtils.encrypts(value, KEY);
            }
            public String decrypt(String value) { return ""; }
        });
    }

    /** Runs a request as a model does (IBaseM.create) and waits for its result on the main looper. */
    private Object call(Object request) throws InterruptedException {
        // An anonymous IBaseM with no body compiles only because api and create are default
        // methods of the interface.
        IBaseM model = new IBaseM() { };
        Api api = model.api(Api.class);
        // With no request object, the one-argument create overload is used; the result is the data
        // on success or the failure object, which the callers cast to ServerException.
        return AppTestCase.awaitResult(request == null ? model.create(api::echo) : model.create(request, api::echo));
    }

    private int failureCode(String body) throws InterruptedException {
        reply.set(body);
        return ((ServerException) call(null)).getResponseCode();
    }

    @Test
    public void requestIsEncryptedAndSigned() throws Exception {
        reply.set("{\"code\":200,\"msg\":\"ok\",\"data\":{\"title\":\"书\"}}");
        Map<String, String> request = new HashMap<>();
        request.put("bookId", "42");

        Object data = call(request);

        assertEquals("书", ((Map<?, ?>) data).get("title"));
        // The request arrives as param, requestId, timestamp and sign query values; param must
        // decrypt into JSON holding the caller's fields plus the same timestamp.
        String param = received.get("param");
        // as the backend reads it
        JsonObject json = new Gson().fromJson(Crypto.decrypt(param, KEY), JsonObject.class);
        assertEquals("42", json.get("bookId").getAsString());
        assertEquals(received.get("timestamp"), json.get("timestamp").getAsString());
        assertEquals(Crypto.sign(param, received.get("requestId"), received.get("timestamp")), received.get("sign"));
        // requestId is checked only for its 32-character length.
        assertEquals(32, received.get("requestId").length());
    }

    @Test
    public void serverCodesBecomeServerExceptions() throws Exception {
        // Each server code maps to a fixed response code; a 200 reply without a data field also
        // fails, with 256.
        assertEquals(512, failureCode("{\"code\":402,\"msg\":\"login\"}"));
        assertEquals(8192, failureCode("{\"code\":401,\"msg\":\"denied\"}"));
        assertEquals(256, failureCode("{\"code\":200,\"msg\":\"ok\"}"));
        // Any other server code passes through unchanged, with the server's msg as the exception
        // message.
        reply.set("{\"code\":1001,\"msg\":\"余额不足\"}");
        ServerException other = (ServerException) call(null);
        assertEquals(1001, other.getResponseCode());
        assertEquals("余额不足", other.getMessage());
        assertEquals(1001, failureCode("{\"code\":1001}")); // no msg: the code still comes through
    }

    @Test
    public void transportFailuresBecomeServerExceptions() throws Exception {
        assertEquals(16384, failureCode("HTTP 504"));
        // A data field that is not an object fails the call rather than yielding a result.
        assertEquals(4096, failureCode("{\"code\":200,\"data\":\"not an object\"}"));
        URI closed = URI.create("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Stopping the server and reinitialising on the same, now closed, port makes the request
        // fail at connection time.
        server.stop(0);
        init(closed.toString());
        Object failure = call(null);
        assertTrue(String.valueOf(failure), failure instanceof ServerException);
        assertEquals(2048, ((ServerException) failure).getResponseCode());
    }
}
