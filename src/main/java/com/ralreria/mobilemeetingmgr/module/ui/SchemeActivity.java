/*
 * Handles deep-link launches by reusing the splash setup while replacing its start step. Because
 * super.start is not called, SplashActivity's reset of scheme_execute is skipped. Instead the
 * link's token and params are saved with the flag set to true, and the task is trimmed to this
 * activity.
 */
package com.ralreria.mobilemeetingmgr.module.ui;

import android.net.Uri;

import com.ralreria.commonlib.base.utils.ActivityTaskMgr;
import com.ralreria.commonlib.data.common.ConfigUtils;
import com.ralreria.commonlib.utils.log.LogUtil;
import com.ralreria.commonlib.utils.statusbar.StatusBarUtil;

/**
 * scheme跳转界面
 */
public class SchemeActivity extends SplashActivity
{
    @Override
    public void start()
    {
        StatusBarUtil.transparencyBar(this);
        Uri uri = getIntent().getData();
        // 不记录查询参数（含token）
        LogUtil.i("SchemeActivity", uri != null ? uri.buildUpon().clearQuery().toString() : null);
        if (uri != null)
        {
            // getQueryParameter returns null for a missing parameter, and that null is passed to
            // ConfigUtils unchanged.
            ConfigUtils.putString("scheme_token", uri.getQueryParameter("token"));
            ConfigUtils.putString("scheme_params", uri.getQueryParameter("params"));
            ConfigUtils.putBoolean("scheme_execute", true);
            ActivityTaskMgr.getInstance().finishAndHoldOne(this);
        }
    }

    /**
     * Always true, so the inherited isTaskLast also returns true here.
     */
    @Override
    public boolean isTaskRoot()
    {
        return true;
    }
}
