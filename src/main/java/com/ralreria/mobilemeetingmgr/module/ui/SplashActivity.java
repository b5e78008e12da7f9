/*
 * Launch screen whose presenter initialises the SDK. start resets the scheme flag, and SDK
 * initialisation waits until the window first gains focus. isTaskLast reports the task-root state,
 * which SchemeActivity overrides to always return true.
 */
package com.ralreria.mobilemeetingmgr.module.ui;

import com.ralreria.commonlib.base.parent.BaseActivity;
import com.ralreria.commonlib.data.common.ConfigUtils;
import com.ralreria.commonlib.utils.statusbar.StatusBarUtil;
import com.ralreria.mobilemeetingmgr.R;
import com.ralreria.mobilemeetingmgr.module.contact.SplashContact;
import com.ralreria.mobilemeetingmgr.module.presenter.SplashPresenter;

/**
 * 启动屏（初始化SDK操作）
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContact.ISplashView
{
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_splash;
    }

    @Override
    protected SplashPresenter createPresenter()
    {
        return new SplashPresenter(this);
    }

    @Override
    protected void initView()
    {

    }

    @Override
    public void start()
    {
        super.start();
        StatusBarUtil.transparencyBar(this);
        // 重置scheme执行标记
        ConfigUtils.putBoolean("scheme_execute", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus)
        {
            // Runs on every focus gain, not only the first, and passes the application context
            // rather than the activity.
            mPresenter.initSDK(getApplicationContext());
        }
    }

    @Override
    public boolean isTaskLast()
    {
        return isTaskRoot();
    }
}
