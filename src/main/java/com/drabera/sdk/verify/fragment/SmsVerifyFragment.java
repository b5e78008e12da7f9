/*
 * SMS code check screen shown inside VerifyActivity. onAttach reads the UserResultBean argument
 * and takes the phone and bind status from its user info; that status picks one of two layouts,
 * and only the bound layout gets its views, SmsViewHandler and click listener set up. Tapping
 * verify sends the phone and entered code through VerifyApi.checkSms, and a true result closes the
 * activity and reports success to the shared login callback.
 */
package com.drabera.sdk.verify.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drabera.sdk.R;
import com.drabera.sdk.core.Constants;
import com.drabera.sdk.core.async.AbstractAsyncCallback;
import com.drabera.sdk.core.error.SdkError;
import com.drabera.sdk.core.error.SdkErrorCode;
import com.drabera.sdk.core.ui.BaseFragment;
import com.drabera.sdk.user.bean.UserResultBean;
import com.drabera.sdk.verify.VerifyApi;
import com.drabera.sdk.verify.bean.RequestSmsType;
import com.drabera.sdk.verify.params.CheckSmsParam;
import com.drabera.sdk.verify.util.SmsViewHandler;
import com.drabera.sdk.verify.util.VerifyHelper;

public final class SmsVerifyFragment extends BaseFragment {

    private TextView requestSmsText;
    private EditText phoneEdit;
    private EditText smsCodeEdit;
    private Button verifyButton;

    /**
     * Real phone number from the user info; the input field shows a masked copy.
     */
    private String phone;
    /**
     * Decides both which layout is inflated and whether any views are wired.
     */
    private boolean bindStatus;

    private UserResultBean userResult;

    //sms辅助类
    private SmsViewHandler smsViewHandler;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        // The arguments come from newInstance, under the same key.
        if (arguments != null) {
            userResult = (UserResultBean) arguments.getSerializable("UserResultBean");
            UserResultBean.UserInfo userInfo = userResult.getUserInfo();
            phone = userInfo.getPhone();
            bindStatus = userInfo.isBindStatus();
        }
    }

    @Override
    protected int layoutResId() {
        // onCreateView below picks and inflates the layout itself, based on bindStatus.
        return -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (bindStatus) {
            mRootView = inflater.inflate(R.layout.loginsdk_fragment_sms, null);
        } else {
            mRootView = inflater.inflate(R.layout.loginsdk_fragment_sms_no_data, null);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The unbound layout gets no wiring, so smsViewHandler stays null there, which onDestroy
        // checks.
        if (bindStatus) {
            findViews();
            initViewHandler();
            bindListeners();
        }
    }

    private void initViewHandler() {
        // The field shows the masked number, keeps the real one in its tag and is disabled so it
        // can't be edited.
        if (!TextUtils.isEmpty(phone)) {
            phoneEdit.setText(VerifyHelper.getSecretPhone(phone));
            phoneEdit.setTag(phone);
            phoneEdit.setEnabled(false);
        }

        // Verify stays off until SmsViewHandler reports through onTargetEnableChanged that it may
        // be enabled.
        verifyButton.setEnabled(false);
        smsViewHandler = new SmsViewHandler(mContext,
                RequestSmsType.verify,
                phoneEdit,
                smsCodeEdit,
                requestSmsText,
                new SmsViewHandler.SmsHandlerProvider() {
                    @Override
                    public void onTargetEnableChanged(boolean enabled) {
                        verifyButton.setEnabled(enabled);
                    }
                });
    }


    private void bindListeners() {
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkSms();
            }
        });
    }

    public void checkSms() {
        CheckSmsParam param = new CheckSmsParam();
        // The request uses the stored real number, not the masked text in the field.
        param.setMobile(phone);
        param.setCode(smsViewHandler.getSmsCode());
        VerifyApi.getInstance().checkSms(param, new AbstractAsyncCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean result) {
                handleResult(result);
            }

            @Override
            public void onPreExecute() {
                showDialog();
            }

            // Not an override: onSuccess forwards here so the dialog opened in onPreExecute is
            // dismissed on both paths.
            public void handleResult(Boolean result) {
                dismissDialog();
                // The activity finishes first, then success is reported and the callback cleared
                // so it fires once; a false result is routed to onFail with the code-check error
                // so a tip is shown.
                if (result) {
                    finishActivity();
                    Constants.loginCallback.onSuccess(userResult);
                    Constants.loginCallback = null;
                } else {
                    onFail(SdkErrorCode.CHECK_SMSCODE_FAIL);
                }
            }

            @Override
            public void onFail(SdkError error) {
                dismissDialog();
                // A null error only closes the dialog, with no tip.
                if (error != null) {
                    showTip(error.getMsg());
                }
            }

        });
    }


    private void findViews() {
        verifyButton = (Button) mRootView.findViewById(R.id.loginsdk_btn_sms_verify);
        phoneEdit = (EditText) mRootView.findViewById(R.id.loginsdk_et_phone);
        smsCodeEdit = (EditText) mRootView.findViewById(R.id.loginsdk_et_sms);
        requestSmsText = (TextView) mRootView.findViewById(R.id.loginsdk_tv_sms_request);

        // Sets the loading text shown while the check runs.
        mLoadingDialog.setLoadingText(getString(R.string.loginsdk_hint_verifyInfo));
    }

    @Override
    public void onDestroy() {
        if (smsViewHandler != null) {
            smsViewHandler.release();
        }
        super.onDestroy();
    }

    public static SmsVerifyFragment newInstance(UserResultBean userResult) {
        SmsVerifyFragment fragment = new SmsVerifyFragment();
        Bundle bundle = new Bundle();
        // The key must match the one onAttach reads.
        bundle.putSerializable("UserResultBean",userResult);
        fragment.setArguments(bundle);
        return fragment;
    }

}
