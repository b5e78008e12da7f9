// Stand-in for OkGo 3.x (com.lzy.net:okgo), which no registry serves: an HTTP status outside 2xx.
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {
    private final int code;

    public HttpException(int code, String message) {
        super("HTTP " + code + (message == null || message.isEmpty() ? "" : " " + message));
        this.code = code;
    }

    public int code() {
        return code;
    }
}
