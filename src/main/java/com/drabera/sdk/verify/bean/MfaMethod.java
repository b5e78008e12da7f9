package com.drabera.sdk.verify.bean;

import java.io.Serializable;

public enum MfaMethod implements Serializable
{

    AUTH_CODE, // 动态码验证

    QRCODE, //二维码

    SMS_OTP, //短信二次认证

    EMAIL_OTP, //邮箱二次认证

    FINGERPRINT, //指纹

    FACE, //人脸识别

    VOICE,//语音识别

    EYE,//虹膜

    GESTURE,//人体行为

    CERT,  // PKI 证书
    
    MOBILECLICK,
    
    NATIVEPASS
}
