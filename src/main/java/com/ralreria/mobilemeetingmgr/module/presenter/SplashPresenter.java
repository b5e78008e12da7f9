/*
 * Runs the splash screen: on start it turns off the watermark and closes itself when the view
 * reports it is not the last page in the task. initSDK stops tablets and rooted devices with a
 * one-button dialog that exits all activities. Otherwise it reuses an already initialised SDK, or
 * configures and initialises it. Both the reuse path and a successful init end in jumpToLogin,
 * which opens the login choice screen after a short delay; an init error shows the SDK's message
 * and closes the splash.
 */
package com.ralreria.mobilemeetingmgr.module.presenter;

import android.content.Context;

import com.ralreria.commonlib.base.api.ApiCallback;
import com.ralreria.commonlib.base.parent.BasePresenter;
import com.ralreria.commonlib.base.utils.ActivityTaskMgr;
import com.ralreria.commonlib.base.utils.UIHandler;
import com.ralreria.commonlib.data.bean.config.HWConfig;
import com.ralreria.commonlib.utils.app.AppUtils;
import com.ralreria.commonlib.utils.app.DeviceManager;
import com.ralreria.factory.RalreRia;
import com.ralreria.mobilemeetingmgr.R;
import com.ralreria.mobilemeetingmgr.module.contact.SplashContact;
import com.ralreria.mobilemeetingmgr.module.ui.LoginChooseActivity;

public class SplashPresenter extends BasePresenter<SplashContact.ISplashView> implements SplashContact.ISplashPresenter {

    public SplashPresenter(SplashContact.ISplashView view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        getView().isAddWatermark(false);
        if (!getView().isTaskLast()) {
            //不是任务栈中最后一个页面时关闭当前Activity
            getView().finishThis();
        }
    }

    @Override
    public void initSDK(Context context) {
        // The tablet check runs before the root check, so a rooted tablet sees only the tablet
        // prompt.
        if (DeviceManager.isPad()) {
            //平板提示
            getView().showAlertOneButtonNoCancel(R.string.dialog_prompt, R.string.app_is_no_pad_prompt, dialog -> {
                dialog.hide();
                ActivityTaskMgr.getInstance().exit();
            });
            return;
        }

        if (AppUtils.isRoot()) {
            //如果设备root了，提示不能继续使用
            getView().showAlertOneButtonNoCancel(R.string.dialog_prompt, R.string.is_root_prompt, dialog -> {
                dialog.hide();
                ActivityTaskMgr.getInstance().exit();
            });
            return;
        }

        if (RalreRia.getInstance() != null && RalreRia.getInstance().isInitialize()) {
            jumpToLogin();
        } else {
            //配置SDK初始化相关配置
            RalreRia.setSDKType(3);
            HWConfig config = new HWConfig();
            config.setHowlAutoMute(true);
            config.setMyServer(true);
            config.setSipTransportMode(1);
            config.setPort(5061);
            config.setVideoDefinition(2);
            RalreRia.getInstance().putConfig(config);
            RalreRia.getInstance().init(context, new ApiCallback() {
                @Override
                public void onSuccess() {
                    jumpToLogin();
                }

                @Override
                public void onError(int error, String message) {
                    // The error code is not used; only the SDK's message is shown, and dismissing
                    // the dialog closes just the splash, not the other activities.
                    getView().showAlertOneButtonNoCancel(getString(R.string.dialog_prompt), message, dialog -> {
                        dialog.hide();
                        getView().finishThis();
                    });
                }
            });
        }

    }

    @Override
    public void jumpToLogin() {
        // Navigation waits 500 ms on the UI handler; if the view is gone by then, getView() is
        // null and nothing happens, so the login screen is not opened.
        UIHandler.postDelayed(() -> {
            if (getView() != null) {
                jumpTo(LoginChooseActivity.class);
                getView().finishThis();
            }
        }, 500);
    }

}
