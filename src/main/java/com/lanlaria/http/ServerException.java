/*
 * Unchecked exception that carries the server's business code alongside its message, readable
 * through getCode.
 */
package com.lanlaria.http;

/**
 * 服务端返回的业务错误（code 非 200）
 */
public class ServerException extends RuntimeException {
    private final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
