/*
 * Groups the string keys for scheme launch parameters and token, privacy consent, password,
 * auto-login, log-upload feedback and the smc account name, plus integer login-type codes.
 */
package com.ralreria.mobilemeetingmgr.utils;

public @interface MMgrConst
{
    String SCHEME_PARAMS = "scheme_params";
    String SCHEME_TOKEN = "scheme_token";
    String IS_SCHEME_LOGIN = "scheme_execute";
    String AGREE_PRIVACY = "agreePrivacy";
    /**
     * 密码字段
     */
    String PASSWORD = "password";

    /**
     * 自动登录
     */
    String AUTO_LOGIN = "autoLogin";


    String FEEDBACK_UPLOAD_LOG = "upload_log";


    /**
     * smc登录
     */
    String SMC_ACCOUNT_NAME = "smcAccountName";

    @interface LoginType {

        /**
         * -1 lies outside the positive codes used by the other login types.
         */
        int DEF = -1;
        /**
         * HNA登录
         */
        int HNA = 1;

        /**
         * fd登录
         */
        int FD = 2;


    }


}
