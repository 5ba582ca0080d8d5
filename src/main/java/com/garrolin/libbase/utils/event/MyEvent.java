package com.garrolin.libbase.utils.event;

/**
 * An EventBus event: a code (MyEventCode) and its data.
 */
public class MyEvent<T> {
    private final int code;
    private T data;

    public MyEvent(int code) {
        this.code = code;
    }

    public MyEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
