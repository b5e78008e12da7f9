/*
 * Reacts to network-change notifications by updating the local address given to the terminal SDK.
 * onNetworkStateChange lists every network through ConnectivityManager. With none, it marks
 * MeetingController as offline and sets an empty local address. Otherwise it runs changeNetwork at
 * once, or, if the previous change came within INTERVAL_TIME, posts it to the UI handler to run
 * one second later. changeNetwork picks an IPv6 or IPv4 local address depending on whether the SMC
 * server URL in CloudLinkData is IPv6.
 */
package com.ralreria.cloudlink.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.huawei.ecterminalsdk.base.TsdkLocalAddress;
import com.huawei.ecterminalsdk.models.TsdkManager;
import com.ralreria.cloudlink.manager.login.LoginMgr;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.manager.meeting.MeetingMgr;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.base.utils.UIHandler;
import com.ralreria.commonlib.listener.NetworkStateListener;
import com.ralreria.commonlib.utils.app.DeviceManager;
import com.ralreria.commonlib.utils.app.ToastUtils;
import com.ralreria.commonlib.utils.log.LogUtil;

/**
 * 处理网络切换
 */
public class NetworkStateChangeHandle implements NetworkStateListener {

    // 防抖时间
    private static final long INTERVAL_TIME = 1000;
    // 日志
    private final static String TAG = "NetworkStateChangeHandle";
    // 记录最后一次网络切换的时间
    private long mLastChangeTime;

    @Override
    public void onNetworkStateChange() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] networks = cm.getAllNetworks();
        // An empty network list is treated as fully offline.
        if (networks.length == 0) {
            LogUtil.i(TAG, "本地是否有网络 false");
            // Nothing is pushed to the SDK unless it exists and a user is logged in.
            if (TsdkManager.getInstance() == null || !LoginMgr.getInstance().isLogin()) {
                return;
            }
            LogUtil.i(TAG, "离线设置本地空IP");
            MeetingController.getInstance().setHaveNet(false);
            TsdkLocalAddress localAddress = new TsdkLocalAddress("");
            TsdkManager.getInstance().setConfigParam(localAddress);
        } else {
            LogUtil.i(TAG, "本地是否有网络 true");
            // The toast is only a warning; the address switch below still goes ahead during a
            // conference.
            if (MeetingMgr.getInstance().getCurrentConference() != null) {
                ToastUtils.showSafeToast("建议不要在会议过程中切换网络");
            }
            // Example: a change at t=0 runs at once; a second at t=400 ms gives 400 ≤ 1000, so it
            // is posted to run at t=1400. Each quick change posts its own delayed run, and earlier
            // posts are not removed.
            if (System.currentTimeMillis() - mLastChangeTime > INTERVAL_TIME) {
                changeNetwork();
            } else {
                // 若在1秒内连续切换网络，则延迟1秒执行
                UIHandler.postDelayed(this::changeNetwork, INTERVAL_TIME);
            }
            // Updated in both branches, so the one-second window always counts from the latest
            // change, whether it ran or was deferred.
            mLastChangeTime = System.currentTimeMillis();
        }
    }

    /**
     * 切换网络
     */
    private void changeNetwork() {
        // Checked again here because a delayed run can fire after logout or SDK teardown.
        if (TsdkManager.getInstance() == null || !LoginMgr.getInstance().isLogin()) {
            return;
        }
        if (DeviceManager.isIPv6(CloudLinkData.getInstance().getSmcServerUrl())) { // 服务器地址为V6,设置本地V6地址到SDK
            String localLANIP = DeviceManager.getLocalIpAddressIPV6();
            final TsdkLocalAddress localAddress = new TsdkLocalAddress(localLANIP);
            LogUtil.i(TAG, "设置本地IPV6 " + LogUtil.commonDisplay(localAddress.getIpAddress()));
            TsdkManager.getInstance().setConfigParam(localAddress);
        } else { // 否则设置本地V4地址到SDK
            String localIP = DeviceManager.getLocalIpAddress(false);
            final TsdkLocalAddress localAddress = new TsdkLocalAddress(localIP);
            LogUtil.i(TAG, "设置本地IPV4" + LogUtil.commonDisplay(localAddress.getIpAddress()));
            TsdkManager.getInstance().setConfigParam(localAddress);
        }
    }
}
