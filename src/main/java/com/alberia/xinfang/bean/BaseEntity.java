package com.alberia.xinfang.bean;

/**
 * Envelope of every backend reply: code 200 is success, any other code comes with a message.
 */
public class BaseEntity<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
