/*
 * Callback that receives the phone-state broadcast intent as it arrives, so implementers read its
 * action and extras themselves.
 */
package com.ralreria.commonlib.listener;

import android.content.Intent;

/**
 * 通话状态广播回调
 */
public interface PhoneStateListener {
    void onPhoneStateChange(Intent intent);
}
