package com.garrolin.libbase.server;

/**
 * The server's reply: {code, msg, data}. RxUtilsKtx maps the code to data or a ServerException.
 */
public class ServerResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
