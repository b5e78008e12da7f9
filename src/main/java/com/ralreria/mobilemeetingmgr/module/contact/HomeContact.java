/*
 * Contract for the home screen: the view loads and reloads URLs, reports whether the network is in
 * error, registers objects through addJavascriptInterface and places calls; the presenter handles
 * moving to call records and settings, scanning, logout, share dialogs and starting calls.
 */
package com.ralreria.mobilemeetingmgr.module.contact;

import com.ralreria.commonlib.base.api.ApiCallback;
import com.ralreria.commonlib.base.parent.IBaseView;
import com.ralreria.commonlib.data.bean.common.BaseCallParams;
import com.ralreria.mobilemeetingmgr.data.bean.ConferDetail;
import com.ralreria.mobilemeetingmgr.data.bean.MakeCallParams;

public interface HomeContact {

    interface IHomeView extends IBaseView {

        void loadUrl(String url);

        void reLoad();

        void networkIsError(boolean isError);

        void addJavascriptInterface(Object object);

        /**
         * Unlike the presenter's makeCall, this one takes the base parameter type and reports its
         * result through an ApiCallback.
         */
        void makeCall(BaseCallParams params, ApiCallback apiCallback);
    }

    interface IHomePresenter {

        /**
         * 跳转到通话记录
         */
        void jumpToCallRecords();

        /**
         * 跳转到设置
         */
        void jumpToSetting();

        /**
         * 扫码加入会议
         */
        void scan();

        /**
         * 返回登录界面
         */
        void logout();

        /**
         * 会议分享弹窗
         *
         * @param conferDetail 会议数据
         */
        void showShareDialog(ConferDetail conferDetail);

        /**
         * 发起呼叫
         *
         * @param makeCallParams 发起呼叫参数
         */
        void makeCall(MakeCallParams makeCallParams);

        void logoutSdk();
    }
}
