/*
 * Preference keys shared by CommonData and ConfigUtils, declared in an annotation type so each
 * member is an implicitly public static final String.
 */
package com.ralreria.commonlib.data.common;

/**
 * 配置常量
 */
public @interface ConfigConst
{
    String SERVER_PROTOCOL = "serverProtocol";  //服务器协议https:true;http:false
    String SERVER_HOST = "host";    //服务器host
    String SERVER_PORT = "port";    //服务器端口
    String ACCOUNT = "account"; //账号
    String ACCOUNT_ID = "accountId";    //账号ID
    String ACCOUNT_NAME = "accountName";    //账号名称
    String TOKEN = "token"; //token
    String TERMINAL_NO = "terminalNo";  //终端号
    String VIDEO_DEFINITION = "video_definition";   //视频清晰度

    String JS_CLASS_NAME = "Android";
}
