package com.ralreria.mobilemeetingmgr.data.mode;

import com.ralreria.commonlib.data.callback.InfoCallback;
import com.ralreria.mobilemeetingmgr.data.bean.UserInfo;

/**
 * Account requests against the configured server. Each method reports its outcome only through the
 * given callback and never returns a value.
 */
public interface IUserMode {


    /**
     * 登录
     * @param loginType      登录类型
     * @param ticket    登录凭证值
     * @param userName  用户名
     * @param password  密码
     * @param infoCallback  回调
     */
    void login(int loginType, String ticket, String userName, String password,  InfoCallback<UserInfo>infoCallback);

    /**
     * 获取用户信息
     * @param infoCallback
     */
    void getAccountInfo(InfoCallback<UserInfo> infoCallback);

    /**
     * 上传日志
     * @param logInfo   日志内容
     * @param infoCallback
     */
    void uploadLog(String logInfo, InfoCallback<Integer>infoCallback);


}
