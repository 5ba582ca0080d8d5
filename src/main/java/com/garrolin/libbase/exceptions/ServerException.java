package com.garrolin.libbase.exceptions;

/**
 * A failed request. The response code is the server's own code, or one of the local codes:
 * 256 empty data, 512 not logged in, 1024 timeout, 2048 connect failure, 4096 bad JSON,
 * 8192 no permission, 16384 no network.
 */
public class ServerException extends RuntimeException {
    private final int responseCode;

    public ServerException(int responseCode, String message) {
        super(message);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
