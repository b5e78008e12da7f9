/*
 * Hosts an SDK LoginFragment declared in the layout and bridges its result to the presenter. On
 * success the SDK ticket goes to presenter.login; on failure the SDK's message is toasted. The
 * presenter later calls hideFragmentLoading to dismiss the fragment's dialog. SDK initialisation
 * and theming happen in onCreate before the base class runs.
 */
package com.ralreria.mobilemeetingmgr.module.ui;

import android.os.Bundle;
import android.view.View;

import com.drabera.sdk.biz.bean.LoginResultBean;
import com.drabera.sdk.biz.common.CommonApi;
import com.drabera.sdk.biz.fragment.LoginFragment;
import com.drabera.sdk.biz.listener.LoginResultListener;
import com.drabera.sdk.core.error.SdkError;
import com.ralreria.commonlib.base.parent.BaseActivity;
import com.ralreria.commonlib.listener.click.OnFastListener;
import com.ralreria.commonlib.utils.app.ToastUtils;
import com.ralreria.commonlib.utils.statusbar.StatusBarUtil;
import com.ralreria.mobilemeetingmgr.R;
import com.ralreria.mobilemeetingmgr.module.contact.LoginHNAContact;
import com.ralreria.mobilemeetingmgr.module.presenter.LoginHNAPresenter;

public class LoginHNAActivity extends BaseActivity<LoginHNAPresenter> implements LoginHNAContact.ILoginHNAView
{
    private LoginFragment loginFragment;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_login_hna;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Both SDK calls come before super.onCreate, so they precede everything the base class
        // does during creation.
        CommonApi.getInstance().init(getApplicationContext());
        CommonApi.getInstance().setSDKActivityTheme(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void start()
    {
        super.start();
        StatusBarUtil.setStatusBarColor(this, R.color.loginsdk_login_bg);
        StatusBarUtil.StatusBarDarkMode(this, 3);
    }

    @Override
    protected LoginHNAPresenter createPresenter()
    {
        return new LoginHNAPresenter(this);
    }

    @Override
    protected void initView()
    {
        // A null result means no listener is attached, so login results are never received and
        // hideFragmentLoading does nothing.
        loginFragment = (LoginFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (loginFragment != null)
        {
            loginFragment.setLoginResultListener(new LoginResultListener()
            {
                /**
                 * 登录成功
                 *
                 * @param loginResultBean 登录结果
                 */
                @Override
                public void onLoginSuccess(LoginResultBean loginResultBean)
                {
                    // Only the ticket from the SDK result is forwarded; the rest of the bean is
                    // not used here.
                    mPresenter.login(loginResultBean.getTicket());
                }

                /**
                 * 登录失败
                 *
                 * @param sdkError 错误信息
                 */
                @Override
                public void onLoginFail(SdkError sdkError)
                {
                    ToastUtils.showToast(sdkError.getMsg());
                }
            });
        }

        findViewById(R.id.ib_back).setOnClickListener(new OnFastListener()
        {

            @Override
            public void onFastClick(View v)
            {
                onBack();
            }
        });
    }

    @Override
    public void hideFragmentLoading()
    {
        if (loginFragment != null)
        {
            loginFragment.dismissDialog();
        }
    }
}
