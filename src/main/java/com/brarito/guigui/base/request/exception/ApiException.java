package com.brarito.guigui.base.request.exception;

/**
 * Error of a request: the server's non-zero envelope code (with its timestamp and payload), or a
 * local code such as -9 with a message.
 */
public class ApiException extends RuntimeException {

    private final int code;
    /**
     * Stay 0 and null when the exception is built from a code and message.
     */
    private long timestamp;
    private Object dataInfo;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public ApiException(int code, long timestamp) {
        // The message is only the code, e.g. "code:1001".
        super("code:" + code);
        this.code = code;
        this.timestamp = timestamp;
    }

    public ApiException(int code, long timestamp, Object dataInfo) {
        this(code, timestamp);
        this.dataInfo = dataInfo;
    }

    public int getCode() {
        return code;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Object getDataInfo() {
        return dataInfo;
    }
}
