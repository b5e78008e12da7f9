/*
 * Wires a phone field, an SMS-code field and a request button into an SMS verification flow. Text
 * listeners recheck whether the phone is a valid mobile number, update the button, and tell the
 * provider whether the submit target may be enabled. The target needs a successful SMS request
 * plus a non-empty code. A click sends the SMS through VerifyApi, and its pre-execute hook starts
 * a background countdown. The countdown posts messages to a handler to show the remaining seconds
 * and then re-enable the button. The isPaused flag is shared between that worker thread and the UI
 * code: true means no countdown is running.
 */
package com.drabera.sdk.verify.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drabera.sdk.R;
import com.drabera.sdk.biz.util.ToastUtil;
import com.drabera.sdk.core.async.AbstractAsyncCallback;
import com.drabera.sdk.core.async.AsyncExecutor;
import com.drabera.sdk.core.async.AsyncWork;
import com.drabera.sdk.core.error.SdkError;
import com.drabera.sdk.verify.VerifyApi;
import com.drabera.sdk.verify.bean.RequestSmsType;
import com.drabera.sdk.verify.listener.AbstractAfterTextChangedListener;
import com.drabera.sdk.verify.params.SendSmsParam;

public class SmsViewHandler {

    /**
     * Countdown length in milliseconds; timeButton divides it by 1000, giving 60 one-second ticks.
     */
    public static final long TIME_SMS = 60000;
    /**
     * Set once in init. It is true when the prefilled text is not a plain mobile number, such as a
     * masked one, so the number is read from the view's tag instead of its text.
     */
    private boolean needGetTag;
    /**
     * Volatile because the countdown worker reads it while the UI thread writes it.
     */
    private volatile boolean isPaused = true;
    private boolean isMobile;
    /**
     * Becomes true only after a send succeeds; the submit target stays disabled until then.
     */
    private boolean hasRequested = false;

    private RequestSmsType requestSmsType;
    private Context mContext;
    private EditText mEtPhone;
    private EditText mEtSms;
    private TextView mTvRequest;

    public SmsViewHandler(Context mContext, RequestSmsType requestSmsType, EditText pEtPhone,
            EditText pEtSms, TextView pTvRequest, SmsHandlerProvider handlerProvider) {
        this.mContext = mContext;
        this.requestSmsType = requestSmsType;
        mEtPhone = pEtPhone;
        mEtSms = pEtSms;
        mTvRequest = pTvRequest;
        mProvider = handlerProvider;
        // init reads the phone field's current text, so the field must already hold its prefilled
        // text and tag.
        init();
    }

    public void release() {
        // Only flags the countdown to stop; the worker leaves its loop at its next check, within
        // about a second, and then posts UI_ENABLE. Listeners stay attached.
        isPaused = true;
    }

    public String getPhoneNumber() {
        // In tag mode typed text is ignored; a null tag yields null, which afterPhoneChanged
        // treats as not a mobile number.
        if (needGetTag) {
            Object tag = mEtPhone.getTag();
            return tag == null ? null : VerifyHelper.getRealPhone(tag.toString());
        } else {
            return mEtPhone.getText().toString().trim();
        }
    }

    public String getSmsCode() {
        return mEtSms.getText().toString().trim();
    }

    public interface SmsHandlerProvider {
        void onTargetEnableChanged(boolean able);
    }

    private SmsHandlerProvider mProvider;

    private void init() {
        // 获取手机号码是否可拼接，获得的号码可能类似+86 135***1111,这种号码不能拼接。
        String phone = mEtPhone.getText().toString().trim();
        // Empty text or a plain 11-digit mobile number means the text itself is usable. Anything
        // else, e.g. "+86 135***1111", switches to reading the tag.
        needGetTag = !TextUtils.isEmpty(phone) && !MobileUtils.isMobile(phone);

        // Runs once up front so the button and target match the prefilled field before any edit.
        afterPhoneChanged();

        mEtPhone.addTextChangedListener(new AbstractAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                afterPhoneChanged();
            }
        });
        mEtSms.addTextChangedListener(new AbstractAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                afterSmsChanged();
            }
        });
        mTvRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button can be enabled for the verify type with an invalid number, so
                // validity is checked again here.
                if (!isMobile) {
                    ToastUtil.showToast(mContext, mContext
                            .getString(R.string.loginsdk_msg_phone_validate_tip));
                    return;
                }
                sendSmsToUser();
            }
        });
    }

    private void afterPhoneChanged() {
        String phone = getPhoneNumber();
        isMobile = phone != null && MobileUtils.isMobile(phone);
        // While a countdown runs the button stays disabled whatever the number is.
        if (isPaused) {
            setRequestEnable();
        }
        setTargetEnable();
    }

    private void afterSmsChanged() {
        setTargetEnable();
    }

    private void setTargetEnable() {
        // Only checks that some code has been entered, not its length or format.
        boolean smsFull = isMobile && !TextUtils.isEmpty(getSmsCode());
        mProvider.onTargetEnableChanged(hasRequested && smsFull);
    }

    private void setRequestEnable() {
        if (isPaused) {
            // For the verify request type the button is enabled even with an invalid number; the
            // click handler then rejects it with a toast.
            mTvRequest.setEnabled(isMobile || requestSmsType == RequestSmsType.verify);
        }
    }

    private void sendSmsToUser() {
        SendSmsParam param = new SendSmsParam();
        param.setMobile(getPhoneNumber());
        VerifyApi.getInstance().sendSmsToUser(param, new AbstractAsyncCallback<Void>() {
            @Override
            public void onFail(SdkError error) {
                ToastUtil.showToast(mContext, error.getMsg());
                // UI_ENABLE sets isPaused and re-enables the button at once. The countdown started
                // in onPreExecute sees the flag at its next check and stops.
                sendMessage(UI_ENABLE);
            }

            @Override
            public void onPreExecute() {
                // Starting the countdown before the request returns disables the button while the
                // request is in flight.
                timeButton();
            }

            @Override
            public void onSuccess(Void data) {
                // Nothing in this class resets hasRequested, not a later failure nor a changed
                // number.
                hasRequested = true;
                ToastUtil.showToast(mContext,
                        mContext.getString(R.string.loginsdk_msg_sms_request_success));
            }
        });
    }

    /**
     * A Handler built with no Looper argument binds to the looper of the thread that constructs
     * this object, so button updates run on that thread.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case UI_ENABLE:
                enableButton();
                break;
            case UI_DISABLE:
                // Only UI_DISABLE messages carry a payload: the seconds left as a boxed Integer.
                int remainTime = (int) msg.obj;
                disableButton(remainTime);
                break;
            default:
                break;
            }
        }
    };

    void timeButton() {
        // 60000 / 1000 = 60 seconds.
        final int time = (int) (TIME_SMS / 1000);
        // Cleared before the worker starts, so its first check sees a running countdown and
        // disableButton accepts the ticks.
        isPaused = false;
        new AsyncExecutor().execute(new AsyncWork<Void>() {
            @Override
            public Void onExecute() {
                int timeLeft = time;
                // Each pass posts the current value, then sleeps a second, so 60, 59, … 1 are
                // shown; an interrupt only shortens one tick.
                while (timeLeft > 0) {
                    if (!isPaused) {
                        sendMessage(UI_DISABLE, timeLeft);
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            // nothing
                        }
                        timeLeft--;
                    } else {
                        // Stops early once release, a failed send or enableButton has set
                        // isPaused.
                        break;
                    }
                }
                // Posted whether the loop ran out or broke early, so the button ends enabled with
                // its default text.
                sendMessage(UI_ENABLE);
                return null;
            }
        });
    }

    /**
     * Message codes read by uiHandler; only their being distinct matters.
     */
    private static final int UI_ENABLE = 0x0102;
    private static final int UI_DISABLE = 0x0101;

    void sendMessage(int code) {
        sendMessage(code, null);
    }

    void sendMessage(int code, Object object) {
        Message msg = Message.obtain();
        msg.what = code;
        // A null payload is skipped, so UI_ENABLE messages leave obj unset.
        if (object != null) {
            msg.obj = object;
        }
        uiHandler.sendMessage(msg);
    }

    void enableButton() {
        // Marks the countdown as over, so any tick still queued is dropped by disableButton.
        isPaused = true;
        mTvRequest.setEnabled(true);
        mTvRequest.setText(R.string.loginsdk_hint_sms_request);
    }

    void disableButton(int remainTime) {
        // A tick that arrives after the countdown has ended is ignored.
        if (isPaused) {
            return;
        }
        mTvRequest.setEnabled(false);
        String formatText = mContext.getString(R.string.loginsdk_hint_sms_requesting);
        // The requesting string is a format pattern filled with the remaining seconds, e.g. 42.
        mTvRequest.setText(String.format(formatText, remainTime));
    }
}
