/*
 * Holds shared string keys, intent action names, fragment names and message codes used across the
 * SDK, plus two static slots for pending login callbacks.
 */
package com.drabera.sdk.core;

import com.drabera.sdk.core.async.AbstractAsyncCallback;

public class Constants {

    public static final String KEY_APP_THEME = "isGreyTheme";
    //登录信息
    public static AbstractAsyncCallback loginCallback; //用户登录
    /**
     * Both callback slots are static and raw-typed, so each holds one callback at a time and a new
     * assignment replaces the previous one.
     */
    public static AbstractAsyncCallback ssoLoginCallback; //单点登录

    /**
     * Key names; the side that writes a value and the side that reads it must use the same string.
     */
    public static final String KEY_CODE = "code"; //请求code 返回码
    public static final String KEY_MESSAGE = "message";


    public static final String KEY_LOGIN_TYPE = "loginType"; //登录方式
    public static final String KEY_API_KEY = "apiKey"; //应用id
    public static final String KEY_PACKAGE_NAME = "packageName"; //包名
    public static final String KEY_SSO_USERNAME = "userName";   //用户名
    public static final String KEY_SSO_VERIFY_METHOD = "mfaMethod"; //验证方式
    //登录返回信息
    public static final String ACTION_LOGIN = "com.example.sdk.sso"; //单点登录action
    /**
     * Each result action pairs with a request action: login with login result, verify with verify
     * result.
     */
    public static final String ACTION_LOGIN_RESULT = "com.example.sdk.sso.result"; //登录结果action
    public static final String ACTION_LOGIN_VERIFY = "com.example.sdk.sso.verify"; //二次验证action
    public static final String ACTION_LOGIN_VERIFY_RESULT = "com.example.sdk.sso.verify.result"; //二次验证结果action

    //单点二次验证对应frament
    public static final String FRG_SSO = "SsoVerifyFragment"; //应用之间单点登录使用的fragment
    public static final String FRG_SMS = "SMSVerifyFragment"; //短信验证码使用的fragment
    public static final String ARG_VERIFY_BUNDLE = "VerifyBundle";
    public static final String TYPE_SSO = "SSO";
    public static final String TYPE_MFA = "MFA";

    //版本对比
    public static final int SSOVERSIONCODE_THRESHOLD = 409;
    //ssoLogin result
    public static final String KEY_USERNAME = "username";   //用户名
    public static final String KEY_TOKEN = "token";
    public static final String SDK_SESSIONID = "sessionId";

    /**
     * The two outcome values a result can carry.
     */
    public static final String RESULT_SUCCESS = "success";
    public static final String RESULT_CANCEL = "cancel";

    public static final String SDK_TICKET = "sdkTicket";

    public static final String PACKAGE_NAME = "com.example.iam.mfa.android.app";
    /**
     * Distinct message codes for disabling and enabling a button.
     */
    public static final int MSG_DISABLEBUTTON = 0x101;
    public static final int MSG_ENABLEBUTTON = 0x102;
    public static final String SDKTHEME = "SDKTheme";
    public static final String ARG_USERRESULTBEAN = "UserResultBean";
    public static final String ACCOUNTNAME = "accountName";


}
