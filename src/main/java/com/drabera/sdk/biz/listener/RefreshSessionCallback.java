/*
 * Session refresh outcome: a new ticket string, or an SdkError.
 */
package com.drabera.sdk.biz.listener;

import com.drabera.sdk.core.error.SdkError;

/**
 * 给应用的回调, 当session刷新成功或者失败
 *
 */
public interface RefreshSessionCallback {

    void onSuccess(String sdkTicket);

    void onFail(SdkError error);

}
