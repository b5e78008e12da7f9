package com.ralreria.mobilemeetingmgr.module.contact;

import com.ralreria.commonlib.base.api.ApiCallback;

public interface LoginContact {

    /**
     * Same parameters as IUserMode.login, but results come back through ApiCallback rather than a
     * typed InfoCallback.
     */
    interface ILoginPresenter {

        int UPDATE_CODE = 2000;


        /**
         * 用户登录
         * @param loginType 登录类型
         * @param ticket    登录凭证
         * @param userName  用户名
         * @param password  密码
         * @param apiCallback  回调
         */
        void login(int loginType, String ticket, String userName, String password, ApiCallback apiCallback);



        /**
         * 获取用户信息
         * @param apiCallback
         */
        void getAccountInfo(ApiCallback apiCallback);


    }
}
