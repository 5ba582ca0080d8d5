// Part of the backend stand-in for tests (stubs/server); start: java -cp <classes>:gson-2.8.6.jar stubserver.BackendServer <port> [desKey]
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

/** Who calls: the headers the app's OkHttp client adds (token, deviceId, oaid, channel, version). */
public final class Session {
    public final String token, deviceId, oaid, channel, version;
    /** This server's address as the app called it (http://host:port/), for the URLs of its files. */
    public final String base;
    /** The signed-in user (from the token), or null. */
    public final JsonObject user;
    private final Store store;

    Session(Headers h, Store store) {
        this.store = store;
        token = h.getFirst("token");
        deviceId = h.getFirst("deviceId");
        oaid = h.getFirst("oaid");
        channel = h.getFirst("channel");
        version = h.getFirst("version");
        base = "http://" + h.getFirst("Host") + "/";
        Integer id = token == null || token.isEmpty() ? null : store.tokens.get(token);
        user = id == null ? null : store.users.get(id);
    }

    /** The signed-in user; 402 if there is none. */
    public JsonObject login() {
        if (user == null) throw new ApiError(402, "用户未登录");
        return user;
    }

    /** The device id (deviceId, else oaid), or null. */
    public String device() {
        if (deviceId != null && !deviceId.isEmpty()) return deviceId;
        return oaid != null && !oaid.isEmpty() ? oaid : null;
    }

    /** Whose shelf and preferences: the signed-in user, else the device's guest user; 402 if neither is known. */
    public JsonObject owner() {
        if (user != null) return user;
        if (device() == null) throw new ApiError(402, "用户未登录");
        return store.guest(device());
    }

    /** The signed-in user, else the device's guest user if it has one already, else null. */
    public JsonObject ownerOrNull() {
        if (user != null) return user;
        Integer id = device() == null ? null : store.devices.get(device());
        return id == null ? null : store.users.get(id);
    }
}
