/*
 * Shows the stored server host and port when the screen starts, and saves edited values on
 * request. Saving checks the host first and then the port, stopping with a toast at the first
 * failure. Values equal to the stored ones just close the screen. New values are written to
 * CommonData first. If a user is logged in, a dialog without cancel then ends the SDK session,
 * clears auto login, closes every activity and opens the login choice screen; otherwise a toast
 * confirms and the screen closes.
 */
package com.ralreria.mobilemeetingmgr.module.presenter;

import android.text.TextUtils;

import com.ralreria.commonlib.base.parent.BasePresenter;
import com.ralreria.commonlib.base.utils.ActivityTaskMgr;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.data.common.ConfigUtils;
import com.ralreria.commonlib.utils.NetworkUtils;
import com.ralreria.commonlib.utils.app.ToastUtils;
import com.ralreria.factory.RalreRia;
import com.ralreria.mobilemeetingmgr.R;
import com.ralreria.mobilemeetingmgr.module.contact.ServerSettingContact;
import com.ralreria.mobilemeetingmgr.module.ui.LoginChooseActivity;

public class ServerSettingPresenter extends BasePresenter<ServerSettingContact.IServerSettingView> implements ServerSettingContact.IServerSettingPresenter {

    public ServerSettingPresenter(ServerSettingContact.IServerSettingView view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        getView().setServerAddress(CommonData.getInstance().getHost());
        getView().setServerPort(CommonData.getInstance().getPort());
    }

    @Override
    public void saveServerAddress() {
        String host = getView().getServerAddress();
        String port = getView().getServerPort();

        if (TextUtils.isEmpty(host)) {
            //服务器地址为空
            ToastUtils.showToast(R.string.server_address_is_empty);
            return;
        }

        // An empty port is rejected before checkPort is called, so checkPort only ever sees
        // non-empty text.
        if (TextUtils.isEmpty(port) || !NetworkUtils.checkPort(port)) {
            //端口号为空 或 端口号格式不正确
            ToastUtils.showToast(R.string.server_port_is_empty_or_format_error);
            return;
        }

        // Saving and re-login are skipped only when both host and port match the stored pair; a
        // change to either one goes on below.
        if (host.equals(CommonData.getInstance().getHost()) && port.equals(CommonData.getInstance().getPort())) {
            ToastUtils.showToast(R.string.update_success_prompt);
            getView().finishThis();
            return;
        }

        //更新服务器地址
        CommonData.getInstance().setServerAddress(host, port);
        if (CommonData.getInstance().isLogin()) {
            getView().showAlertNoCancel(R.string.dialog_prompt, R.string.update_success_to_login_prompt, dialog -> {
                dialog.hide();
                // Logout is requested only when the SDK instance exists, is initialised and
                // reports a login; otherwise this step is skipped and the rest still runs.
                if (RalreRia.getInstance() != null && RalreRia.getInstance().isInitialize() && RalreRia.getInstance().isLogin()) {
                    //注销SDK账户
                    RalreRia.getInstance().logout(null);
                }
                ConfigUtils.putBoolean("autoLogin", false);
                //退出所有activity到登录页
                ActivityTaskMgr.getInstance().exit();
                jumpTo(LoginChooseActivity.class);
            });
        } else {
            ToastUtils.showToast(R.string.update_success_prompt);
            getView().finishThis();
        }
    }

}
