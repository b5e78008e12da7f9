/*
 * Process-wide entry point that forwards to UserApi and keeps state in PreferencesCache. init
 * stores the Context that the audit and theme methods later use to reach preferences, so it has to
 * run before them. refreshSessionId passes the UserApi result on to the caller's callback. The
 * stored theme flag chooses between two activity themes.
 */
package com.drabera.sdk.biz.common;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.drabera.sdk.R;
import com.drabera.sdk.biz.listener.RefreshSessionCallback;
import com.drabera.sdk.biz.util.PreferencesCache;
import com.drabera.sdk.core.async.AbstractAsyncCallback;
import com.drabera.sdk.core.error.SdkError;
import com.drabera.sdk.user.UserApi;
import com.drabera.sdk.user.params.RefreshSessionParam;
import com.drabera.sdk.user.params.WriteAuditParam;

public class CommonApi {
    /**
     * Created eagerly, so every caller shares this instance and its mContext.
     */
    private static final CommonApi INSTANCE = new CommonApi();
    private Context mContext;

    private CommonApi() {
    }

    public static CommonApi getInstance() {
        return INSTANCE;
    }

    /**
     * Each call replaces the stored context, and later preference reads use whichever context came
     * last.
     */
    public void init(Context context) {
        this.mContext = context;
        UserApi.getInstance().init(context);
    }

    public void refreshSessionId(RefreshSessionParam refreshSessionParam, final RefreshSessionCallback refreshSessionCallback) {
        // A null callback is allowed; the success or failure result is then simply dropped.
        UserApi.getInstance().refreshSession(refreshSessionParam, new AbstractAsyncCallback<String>() {
            @Override
            public void onSuccess(String sessionId) {
                RefreshSessionCallback callback = refreshSessionCallback;
                if (callback != null) {
                    callback.onSuccess(sessionId);
                }
            }

            @Override
            public void onFail(SdkError sdkError) {
                RefreshSessionCallback callback = refreshSessionCallback;
                if (callback != null) {
                    callback.onFail(sdkError);
                }
            }
        });
    }

    /**
     * The audit is sent only when all three stored values are non-empty. Otherwise the method
     * returns silently.
     */
    public void appUnLockWriteAudit() {
        String sdkTicket = PreferencesCache.getInstance(this.mContext).getString("sdkTicket", "");
        String username = PreferencesCache.getInstance(this.mContext).getString("username", "");
        String accountName = PreferencesCache.getInstance(this.mContext).getString("accountName", "");
        if (TextUtils.isEmpty(sdkTicket) || TextUtils.isEmpty(username) || TextUtils.isEmpty(accountName)) {
            return;
        }
        UserApi.getInstance().appUnLockWriteAudit(new WriteAuditParam(username, accountName, sdkTicket));
    }

    /**
     * Saved under "SDKTheme", which getThemeStyle reads back with a default of false.
     */
    public void setThemeStyle(boolean flag) {
        PreferencesCache.getInstance(this.mContext).putBoolean("SDKTheme", flag);
    }

    public boolean getThemeStyle() {
        return PreferencesCache.getInstance(this.mContext).getBoolean("SDKTheme", false);
    }

    /**
     * A true flag picks the grey theme, while false or unset picks the default theme. Android
     * applies setTheme only to views inflated after the call, so call this before setContentView.
     */
    public void setSDKActivityTheme(Activity activity) {
        if (getThemeStyle()) {
            activity.setTheme(R.style.LoginsdkAppGreyTheme);
        } else {
            activity.setTheme(R.style.LoginsdkAppTheme);
        }
    }
}
