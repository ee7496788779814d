/*
 * Generic envelope whose T is the payload type chosen for each call; the getters return the fields
 * exactly as set, with no checks.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;

/**
 * The reply that every call gets: a code (200 is success), a message and the data.
 */
public class CommonResponse<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * An int, so a reply that never sets the code reads as 0, not 200.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
