/*
 * Bridges an SSO login to an external authenticator app and turns its broadcast reply into a
 * callback. onCreate registers a receiver for the result action, then forwards this activity's
 * extras to the external app. When the reply arrives, the receiver maps its code to onSuccess,
 * onCancel or onFail on the callback that SsoApi.login left in Constants.ssoLoginCallback. It then
 * clears that static field and finishes, and onDestroy unregisters the receiver.
 */
package com.drabera.sdk.sso;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.drabera.sdk.core.Constants;
import com.drabera.sdk.core.error.SdkErrorImpl;
import com.drabera.sdk.core.ui.BaseActivity;
import com.drabera.sdk.core.utils.Util;
import com.drabera.sdk.sso.bean.SsoResultBean;

/**
 * SsoActivity
 */
public class SsoActivity extends BaseActivity {

    private BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.jingantech.sdk.sso.result")) {
                Bundle bundle = intent.getExtras();
                String code = bundle.getString("code");
                String msg = bundle.getString("message");
                // Only the exact strings success and cancel are handled specially; any other code
                // becomes an SdkErrorImpl built from that code and the message.
                switch (code) {
                    case "success":
                        String token = bundle.getString("token");
                        String sdkTicket = bundle.getString("sdkTicket");
                        String sessionId = bundle.getString("sessionId");
                        String username = bundle.getString("username");
                        String accountName = bundle.getString("accountName");
                        SsoResultBean resultBean = new SsoResultBean(token, sdkTicket, sessionId, username, accountName);
                        Constants.ssoLoginCallback.onSuccess(resultBean);
                        break;
                    case "cancel":
                        showTip(msg);
                        Constants.ssoLoginCallback.onCancel();
                        break;
                    default:
                        Constants.ssoLoginCallback.onFail(new SdkErrorImpl(code, msg));
                }
                // Cleared once a reply is delivered, so this activity answers each login callback
                // at most once.
                Constants.ssoLoginCallback = null;
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the external app is started, so a reply cannot arrive while nothing is
        // listening.
        IntentFilter filter = new IntentFilter("com.jingantech.sdk.sso.result");
        registerReceiver(resultReceiver, filter);
        launchSsoApp();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver lives only as long as this
        // activity.
        unregisterReceiver(resultReceiver);
        super.onDestroy();
    }

    private void launchSsoApp() {
        // The extras are the bundle built by SsoApi.login (apiKey, packageName, userName,
        // loginType, isGreyTheme), passed on to the app chosen by setPackage.
        Intent intent = new Intent("com.jingantech.sdk.sso");
        intent.setPackage("com.jingantech.iam.mfa.android.app");
        intent.putExtras(getIntent().getExtras());
        Util.startActivity(this, intent);
    }

    @Override
    protected int getLayoutId() {
        // No layout resource is used; -1 is returned in place of an id.
        return -1;
    }
}
