/*
 * URL templates for the server endpoints and pages; each leading %s takes the server address and
 * is joined straight to the path, so the address is expected to end with its own slash.
 * URL_HOME_PAGE takes two arguments: the address first, then the token.
 */
package com.ralreria.mobilemeetingmgr.data.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention keeps this annotation type out of the class files; it serves only to hold the
 * implicitly public static final strings.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Urls {


    /**
     * 登录
     */
    String URL_LOGIN = "%spcms/interface/account/login/v4";

    /**
     * 获取用户信息
     */
    String URL_GET_ACCOUNT_DETAIL = "%spcms/interface/account/getAccountDetail/v4";


    /**
     * 上传日志
     */
    String URL_UPLOAD_LOG = "%spcms/interface/system/log/v4";

    /**
     * 首页
     */
    String URL_HOME_PAGE = "%sconfApp/index.html#/?token=%s&isApp=1";


    /**
     * 隐私政策
     */
    String URL_PRIVACY = "%sconfApp/policy/privacy.html";

    /**
     * 本地隐私政策
     */
    String URL_PRIVACY_LOCAL = "file:///android_asset/www/privacy.html";

}
