/*
 * Holds one pending ApiCallback for each of login, logout, placing a call and log upload, and
 * delivers SDK results to them on the UI thread. Callers store a callback with a setter before
 * starting the operation. The matching success or fail method later posts a task that reads the
 * field, calls onSuccess or onError, and clears the field, so a stored callback fires at most
 * once. loginSuccess also registers phone-state and network-state handlers with ReceiverChange,
 * and logoutSuccess unregisters them. A result that arrives with no stored callback is dropped,
 * though login and logout success still register or unregister the handlers.
 */
package com.ralreria.cloudlink.common;

import com.ralreria.commonlib.base.api.ApiCallback;
import com.ralreria.commonlib.base.utils.UIHandler;
import com.ralreria.commonlib.receiver.ReceiverChange;

public class SDKCallBack {

    /**
     * volatile pairs with the double-checked lock in getInstance so another thread sees a fully
     * built instance.
     */
    private static volatile SDKCallBack instance;

    private ApiCallback mMakeCallback;

    private ApiCallback mUploadLogCallback;

    private ApiCallback mLoginCallback;

    private ApiCallback mLogoutCallback;

    private PhoneSateChangeHandle phoneSateChangeHandle;

    private NetworkStateChangeHandle networkStateChangeHandle;

    private SDKCallBack() {
    }

    public static SDKCallBack getInstance() {
        SDKCallBack result = instance;
        if (result == null) {
            synchronized (SDKCallBack.class) {
                result = instance;
                if (result == null) {
                    instance = result = new SDKCallBack();
                }
            }
        }
        return instance;
    }

    public void uploadLogSuccess() {
        // The outer check avoids posting when nothing waits. The field is read again inside the
        // task because it may be cleared or replaced before the task runs, and whichever callback
        // is stored at run time receives the result.
        if (mUploadLogCallback != null) {
            UIHandler.post(() -> {
                ApiCallback callback = mUploadLogCallback;
                if (callback != null) {
                    callback.onSuccess();
                    // Cleared only after the call, so a later duplicate success or fail finds null
                    // and does nothing.
                    mUploadLogCallback = null;
                }
            });
        }
    }

    public void uploadLogFail(int code, String message) {
        if (mUploadLogCallback != null) {
            UIHandler.post(() -> {
                ApiCallback callback = mUploadLogCallback;
                if (callback != null) {
                    callback.onError(code, message);
                    mUploadLogCallback = null;
                }
            });
        }
    }

    public void makeCallSuccess() {
        if (mMakeCallback != null) {
            UIHandler.post(() -> {
                ApiCallback callback = mMakeCallback;
                if (callback != null) {
                    callback.onSuccess();
                    mMakeCallback = null;
                }
            });
        }
    }

    public void makeCallFail(int code, String message) {
        if (mMakeCallback != null) {
            UIHandler.post(() -> {
                ApiCallback callback = mMakeCallback;
                if (callback != null) {
                    callback.onError(code, message);
                    mMakeCallback = null;
                }
            });
        }
    }

    public void loginSuccess() {
        // Handlers are created once and kept, so logoutSuccess unregisters the same objects that
        // were registered here.
        if (phoneSateChangeHandle == null) {
            phoneSateChangeHandle = new PhoneSateChangeHandle();
        }
        ReceiverChange.getInstance().registerPhoneStateListener(phoneSateChangeHandle);

        if (networkStateChangeHandle == null) {
            networkStateChangeHandle = new NetworkStateChangeHandle();
        }
        ReceiverChange.getInstance().registerNetworkStateListener(networkStateChangeHandle);

        if (mLoginCallback != null) {
            UIHandler.post(() -> {
                ApiCallback callback = mLoginCallback;
                if (callback != null) {
                    callback.onSuccess();
                    mLoginCallback = null;
                }
            });
        }
    }

    public void loginFail(int code, String message) {
        if (mLoginCallback != null) {
            UIHandler.post(() -> {
                ApiCallback callback = mLoginCallback;
                if (callback != null) {
                    callback.onError(code, message);
                    mLoginCallback = null;
                }
            });
        }
    }

    public void logoutSuccess() {
        // If no login has succeeded, the handlers are still null and there is nothing to
        // unregister.
        if (phoneSateChangeHandle != null) {
            ReceiverChange.getInstance().unRegisterPhoneStateListener(phoneSateChangeHandle);
        }
        if (networkStateChangeHandle != null) {
            ReceiverChange.getInstance().unRegisterNetworkStateListener(networkStateChangeHandle);
        }

        if (mLogoutCallback != null) {
            UIHandler.post(() -> {
                ApiCallback callback = mLogoutCallback;
                if (callback != null) {
                    callback.onSuccess();
                    mLogoutCallback = null;
                }
            });
        }
    }

    public void logoutFail(int code, String message) {
        if (mLogoutCallback != null) {
            UIHandler.post(() -> {
                ApiCallback callback = mLogoutCallback;
                if (callback != null) {
                    callback.onError(code, message);
                    mLogoutCallback = null;
                }
            });
        }
    }

    /**
     * Replaces any pending login callback; the replaced one is never called.
     */
    public void setLoginCallBack(ApiCallback callback) {
        this.mLoginCallback = callback;
    }

    public void setLogoutCallBack(ApiCallback callback) {
        this.mLogoutCallback = callback;
    }

    public void setMakeCallBack(ApiCallback callback) {
        this.mMakeCallback = callback;
    }

    public void setUploadLogCallback(ApiCallback mUploadLogCallback) {
        this.mUploadLogCallback = mUploadLogCallback;
    }
}
