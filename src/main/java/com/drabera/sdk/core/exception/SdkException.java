/*
 * Unchecked base exception for the SDK that may carry an SdkError and can convert any exception
 * into one. Only the SdkError constructor sets that error; the others leave it null.
 */
package com.drabera.sdk.core.exception;

import android.text.TextUtils;

import com.drabera.sdk.core.error.SdkError;
import com.drabera.sdk.core.error.SdkErrorCode;
import com.drabera.sdk.core.error.SdkErrorImpl;

/**
 * 异常基类
 */
public class SdkException extends RuntimeException {

    private SdkError sdkError;

    public SdkException() {
    }

    public SdkException(Throwable throwable) {
        super(throwable);
    }

    public SdkException(String details) {
        super(details);
    }

    public SdkException(SdkError sdkError) {
        this.sdkError = sdkError;
    }

    public SdkError getSDKError() {
        return sdkError;
    }


    /**
     * Reads no state of this instance; a null argument fails every instanceof test and yields
     * ERROR.
     */
    public SdkError convertToError(Exception e) {

        if(e instanceof RemoteException){
            RemoteException re=(RemoteException)e;
            // getErrorCode never returns null, so equals is safe here; a code-less RemoteException
            // matches REQUEST_ERROR below and becomes TIME_OUT.
            if(re.getErrorCode().equals(RemoteException.RemoteErrorCode.REQUEST_NO_NET.getCode())){
                return SdkErrorCode.NO_NET;
            }
            if(re.getErrorCode().equals(RemoteException.RemoteErrorCode.REQUEST_ERROR.getCode())){
                return SdkErrorCode.TIME_OUT;
            }
            SdkErrorImpl sdkError=new SdkErrorImpl();
            sdkError.setCode(re.getErrorCode());
            // Example: code SERVER-HTTP-ERROR-2001 with an empty message gives that code paired
            // with ERROR's message.
            sdkError.setMsg(TextUtils.isEmpty(re.getErrorMsg()) ? SdkErrorCode.ERROR.getMsg() : re.getErrorMsg());
            return sdkError;
        }else if(e instanceof SdkException){
            SdkException se=(SdkException)e;
            // Null when that exception was built without an SdkError.
            return se.getSDKError();
        }else {
            return SdkErrorCode.ERROR;
        }
    }


}
