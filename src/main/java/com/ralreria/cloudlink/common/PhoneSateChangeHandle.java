/*
 * Turns phone broadcasts into call-state events. An outgoing-call intent is only logged. Any other
 * intent makes the handler, on the first such intent only, create an
 * android.telephony.PhoneStateListener and register it with TelephonyManager for call-state
 * changes. That listener ignores a repeat of the last state and sends an EventUtils event with the
 * incoming number for idle, ringing and off-hook.
 */
package com.ralreria.cloudlink.common;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.ralreria.cloudlink.utils.EventUtils;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.listener.PhoneStateListener;
import com.ralreria.commonlib.utils.log.LogUtil;

public class PhoneSateChangeHandle implements PhoneStateListener {

    // 日志
    private final static String TAG = "PhoneSateChangeHandle";

    /**
     * Set before registering and never cleared in this class, so one handler object registers its
     * listener at most once, however many broadcasts arrive.
     */
    private boolean isCreateListener = false;

    private android.telephony.PhoneStateListener listener;


    @Override
    public void onPhoneStateChange(Intent intent) {
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            String outGoingNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            LogUtil.i(TAG, "user make a phone call");
        } else {
            if (!isCreateListener) {
                isCreateListener = true;
                initListener();
                TelephonyManager telephonyManager =
                        (TelephonyManager) AppContext.getContext()
                                .getSystemService(Context.TELEPHONY_SERVICE);
                // LISTEN_CALL_STATE limits callbacks to onCallStateChanged; the same listener
                // object built by initListener is the one registered.
                telephonyManager.listen(listener, android.telephony.PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // Reuses an existing listener rather than building a second one.
        if (listener == null) {
            listener = new android.telephony.PhoneStateListener() {
                // 记录当前手机通话状态
                private int currentState = -1;

                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
                    super.onCallStateChanged(state, incomingNumber);
                    // Example: IDLE then IDLE again sends one idle event; the second call returns
                    // here before any event.
                    if (currentState == state) {
                        return;
                    }
                    currentState = state;
                    switch (state) {
                        case TelephonyManager.CALL_STATE_IDLE:
                            LogUtil.i(TAG, "hangup sim call");
                            EventUtils.send("com.isoftstone.cloundlink.call_state_idle", incomingNumber);
                            break;
                        case TelephonyManager.CALL_STATE_RINGING:
                            LogUtil.i(TAG, "sim call ringing");
                            EventUtils.send("com.isoftstone.cloundlink.call_state_ringing", incomingNumber);
                            break;
                        case TelephonyManager.CALL_STATE_OFFHOOK:
                            LogUtil.i(TAG, "answer sim call");
                            EventUtils.send("com.isoftstone.cloundlink.call_state_offhook", incomingNumber);
                            break;
                        // Any state outside the three known ones is recorded in currentState but
                        // sends no event.
                        default:
                            break;
                    }
                }
            };
        }
    }


}
