/*
 * SdkException for failed remote calls, carrying an error code string and an optional message.
 * Every constructor that takes a code funnels into the (Throwable, String, String) one, with enum
 * arguments reduced to their code strings, so only strings are stored. getErrorCode treats a null
 * or empty code as REQUEST_ERROR and writes that back. This makes code-less instances map to
 * TIME_OUT in convertToError.
 */
package com.drabera.sdk.core.exception;

import android.text.TextUtils;

public class RemoteException extends SdkException {

    private String errorCode;

    private String errorMsg;

    /**
     * Leaves code and message null; getErrorCode will then report CLIENT-HTTP-ERROR-1002.
     */
    public RemoteException() {
    }

    public RemoteException(Throwable throwable) {
        super(throwable);
    }

    public RemoteException(RemoteErrorCode remoteErrorCode) {
        this((Throwable) null, remoteErrorCode);
    }

    public RemoteException(RemoteErrorCode remoteErrorCode, String errorMsg) {
        this((Throwable) null, remoteErrorCode);
        // The chained constructor stores a null message, so the message is set afterwards.
        setErrorMsg(errorMsg);
    }

    public RemoteException(Throwable throwable, RemoteErrorCode remoteErrorCode) {
        // A null remoteErrorCode throws NullPointerException here.
        this(throwable, remoteErrorCode.getCode(),null);
    }

    public RemoteException(Throwable throwable, RemoteErrorCode remoteErrorCode, String errorMsg) {
        this(throwable, remoteErrorCode.getCode(), errorMsg);
    }

    public RemoteException(String errorCode) {
        this((Throwable) null, errorCode,null);
    }

    public RemoteException(Throwable throwable, String errorCode, String errorMsg) {
        super(throwable);
        this.errorCode = errorCode;
        this.errorMsg=errorMsg;
    }

    public String getErrorCode() {
        if (TextUtils.isEmpty(errorCode)) {
            // Example: new RemoteException() followed by getErrorCode() stores and returns
            // CLIENT-HTTP-ERROR-1002, and later calls return that stored value.
            errorCode = RemoteErrorCode.REQUEST_ERROR.getCode();
        }

        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorCode(RemoteErrorCode remoteErrorCode) {
        this.errorCode = remoteErrorCode.getCode();
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public static enum RemoteErrorCode {

        REQUEST_NO_NET("CLIENT-HTTP-ERROR-1001"),
        REQUEST_ERROR("CLIENT-HTTP-ERROR-1002"),
        REQUEST_PARSE_ERROR("CLIENT-HTTP-ERROR-1003"),
        REQUEST_ENCRYPT_ERROR("CLIENT-HTTP-ERROR-1004"),

        RESPONSE_DECRYPT_ERROR("SERVER-HTTP-ERROR-2001"),
        RESPONSE_PARSE_ERROR("SERVER-HTTP-ERROR-2002");

        private String code;

        RemoteErrorCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return this.code;
        }


    }
}
