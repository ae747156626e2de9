package com.gb.core.model;

import java.util.Collection;

/**
 * The server's answer: {code, msg, data}; code 200 is success.
 */
public class NetResponse<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public NetResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public boolean isListEmpty() {
        return data instanceof Collection && ((Collection<?>) data).isEmpty();
    }
}
