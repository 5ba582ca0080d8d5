// Part of the backend stand-in for tests (stubs/server); start: java -cp <classes>:gson-2.8.6.jar stubserver.BackendServer <port> [desKey]
package stubserver;

/** An answer other than 200: its code and msg go into the reply {code, msg}. */
public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
