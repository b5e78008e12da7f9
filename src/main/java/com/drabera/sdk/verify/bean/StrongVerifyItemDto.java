/*
 * Display entry pairing an MfaMethod with an icon resource id and a label string resource id for
 * the SSO method list.
 */
package com.drabera.sdk.verify.bean;

/**
 * 认证方式展示Item
 */
public class StrongVerifyItemDto {

    //验证方法
    private MfaMethod method;

    //图标
    private int icon;

    //标签名称
    private int labelId;

    /**
     * This two-argument form leaves labelId at its default of 0.
     */
    public StrongVerifyItemDto(MfaMethod method, int icon) {
        this.method = method;
        this.icon = icon;
    }

    public StrongVerifyItemDto(MfaMethod method, int icon, int labelId) {
        this.method = method;
        this.icon = icon;
        this.labelId = labelId;
    }

    public MfaMethod getMethod() {
        return method;
    }

    public void setMethod(MfaMethod method) {
        this.method = method;
    }

    /**
     * The value is passed to ImageView.setImageResource when a row is bound.
     */
    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }
}
