package com.drabera.sdk.verify.bean;

public enum AppDecisionType {

    PERMIT,         //通过
    DENY,           //拒绝
    MFA,            //强验
    NOTIFICATION,

}
