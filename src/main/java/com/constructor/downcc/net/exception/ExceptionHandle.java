/*
 * Maps any Throwable from a network stream to one ResponseException. Failures that are already
 * mapped pass through unchanged, server and HTTP errors keep their own codes, and everything else
 * gets one of the fixed codes below.
 */
package com.constructor.downcc.net.exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns whatever a call failed with into a ResponseException with a code and a message to show.
 */
public class ExceptionHandle {
    /**
     * These are the codes for failures that carry no code of their own. They start at 1000, above
     * the range of HTTP status codes, so they do not overlap with codes taken from HttpException.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    public static ResponseException handleException(Throwable e) {
        // This is checked first so that an already mapped failure is returned as it is, instead of
        // being wrapped a second time.
        if (e instanceof ResponseException) {
            return (ResponseException) e;
        }
        if (e instanceof ServerException) {
            return new ResponseException(e, ((ServerException) e).code, e.getMessage());
        }
        // The code is the HTTP status: for example, a 500 reply gives code 500 with the fixed
        // network-error message.
        if (e instanceof HttpException) {
            return new ResponseException(e, ((HttpException) e).code(), "网络错误");
        }
        if (e instanceof JsonParseException) {
            return new ResponseException(e, PARSE_ERROR, "解析错误");
        }
        if (e instanceof SocketTimeoutException) {
            return new ResponseException(e, TIMEOUT_ERROR, "网络连接超时");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseException(e, NETWORK_ERROR, "网络连接失败");
        }
        return new ResponseException(e, UNKNOWN, "未知错误");
    }

    /**
     * A reply whose code is not the success code.
     */
    public static class ServerException extends RuntimeException {
        public final int code;

        public ServerException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class ResponseException extends Exception {
        public int code;
        public String message;

        public ResponseException(Throwable throwable, int code, String message) {
            super(message, throwable);
            this.code = code;
            this.message = message;
        }
    }
}
