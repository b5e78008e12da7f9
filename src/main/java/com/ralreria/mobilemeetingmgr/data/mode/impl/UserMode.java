/*
 * Sends the account requests (login, account detail and log upload) to the server through OkGo and
 * turns each reply into a call on the caller's InfoCallback. Each URL is a Urls template formatted
 * with the server address held in CommonData, so that address must be set before any call here.
 * Login stores the "token" response header into CommonData. Login and uploadLog treat flag == 0 as
 * success, while getAccountInfo reads a V2 response whose success field is code. Transport
 * failures report the HTTP status code and the exception message.
 */
package com.ralreria.mobilemeetingmgr.data.mode.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ralreria.commonlib.data.callback.InfoCallback;
import com.ralreria.commonlib.data.callback.JsonCallback;
import com.ralreria.commonlib.data.callback.JsonCallbackV2;
import com.ralreria.commonlib.data.callback.model.LzyResponse;
import com.ralreria.commonlib.data.callback.model.LzyResponseV2;
import com.ralreria.commonlib.data.callback.model.SimpleResponse;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.utils.log.LogUtil;
import com.ralreria.mobilemeetingmgr.data.bean.UserInfo;
import com.ralreria.mobilemeetingmgr.data.mode.IUserMode;
import com.ralreria.mobilemeetingmgr.data.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class UserMode implements IUserMode {


    @Override
    public void login(int loginType, String ticket, String userName, String password, InfoCallback<UserInfo> infoCallback) {
        JSONObject jsonObject = new JSONObject();
        JSONObject logObject = new JSONObject();
        // The password is URL-encoded as UTF-8 only when non-empty, e.g. "a b&c" is sent as
        // "a+b%26c"; if encoding throws, the stack trace is printed and the unencoded password is
        // sent.
        if (!TextUtils.isEmpty(password)){
            try {
                password = URLEncoder.encode(password, StandardCharsets.UTF_8.toString());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        jsonObject.put("userName",userName);
        jsonObject.put("password",password);
        jsonObject.put("ticket",ticket);
        jsonObject.put("loginType",loginType);

        // The log copy holds only the user name and the password after LogUtil.commonDisplay;
        // ticket and loginType are not logged.
        logObject.put("userName",userName);
        logObject.put("password", LogUtil.commonDisplay(password));

        LogUtil.i("request",LogUtil.encodeForLog(logObject));


        OkGo.<LzyResponse<UserInfo>>post(String.format(Urls.URL_LOGIN, CommonData
                .getInstance().getServerAddress()))
                .upJson(jsonObject.toJSONString())
                .execute(new JsonCallback<LzyResponse<UserInfo>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<UserInfo>> response) {
                        // The token is stored before the flag is checked, so it is replaced even
                        // when login fails, with null when the header is absent.
                        CommonData.getInstance().setToken(response.headers().get("token"));
                        // Flag 0 passes the user data on; any other flag goes to onError together
                        // with the server's msg.
                        if (response.body().flag == 0) {
                            infoCallback.onSuccess(response.body().data);
                        } else {
                            infoCallback.onError(response.body().flag, response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<UserInfo>> response) {
                        // The base JsonCallback error handling runs before the caller is told.
                        super.onError(response);
                        infoCallback.onError(response.code(), response.getException().getMessage());
                    }
                });

    }

    @Override
    public void getAccountInfo(InfoCallback<UserInfo> infoCallback) {
        // A GET with no body, parsed by JsonCallbackV2 into LzyResponseV2, whose status field is
        // code rather than flag.
        OkGo.<LzyResponseV2<UserInfo>>get(String.format(Urls.URL_GET_ACCOUNT_DETAIL, CommonData
                .getInstance().getServerAddress()))
                .execute(new JsonCallbackV2<LzyResponseV2<UserInfo>>() {
                    @Override
                    public void onSuccess(Response<LzyResponseV2<UserInfo>> response) {
                        if (response.body().code == 0) {
                            infoCallback.onSuccess(response.body().data);
                        } else {
                            infoCallback.onError(response.body().code, response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponseV2<UserInfo>> response) {
                        super.onError(response);
                        infoCallback.onError(response.code(), response.getException().getMessage());
                    }
                });


    }

    @Override
    public void uploadLog(String logInfo, InfoCallback<Integer> infoCallback) {
        JSONObject jsonObject = new JSONObject();

        // The client type is fixed at 1 and the user name comes from the account stored in
        // CommonData, not from a parameter.
        jsonObject.put("clientType",1);
        jsonObject.put("userName",CommonData.getInstance().getAccount());
        jsonObject.put("logInfo",logInfo);

        OkGo.<SimpleResponse>post(String.format(Urls.URL_UPLOAD_LOG, CommonData
                .getInstance().getServerAddress()))
                .upJson(jsonObject.toJSONString())
                .execute(new JsonCallback<SimpleResponse>() {
                    @Override
                    public void onSuccess(Response<SimpleResponse> response) {
                        if (response.body().flag == 0) {
                            // On success the callback receives the flag itself, which is always 0
                            // on this branch.
                            infoCallback.onSuccess(response.body().flag);
                        } else {
                            infoCallback.onError(response.body().flag, response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<SimpleResponse> response) {
                        super.onError(response);
                        infoCallback.onError(response.code(), response.getException().getMessage());
                    }
                });
    }
}
