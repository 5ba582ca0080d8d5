// Part of the backend stand-in for tests (stubs/server); start: java -cp <classes>:gson-2.8.6.jar stubserver.BackendServer <port> [desKey]
package stubserver;

import com.google.gson.JsonObject;

/** One endpoint: gets the decrypted request JSON and the caller's session, returns the reply's data or throws ApiError. */
@FunctionalInterface
public interface Handler {
    Object handle(JsonObject request, Session session);
}
