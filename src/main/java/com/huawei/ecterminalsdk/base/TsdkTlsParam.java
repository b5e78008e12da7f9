/*
 * Groups TLS settings: two int flags, openSmVerfity and tlsCompatible, and two nested parameter
 * objects of types TsdkTlsSmParam and TsdkTlsInParam, each with a getter and setter. It is one of
 * the section types that TsdkSetConfigParam can carry, through its TsdkTlsParam constructor.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkTlsParam {
    private int openSmVerfity;
    private int tlsCompatible;
    private TsdkTlsSmParam smTlsParam;
    private TsdkTlsInParam inTlsParam;

    public int getOpenSmVerfity() {
        return openSmVerfity;
    }

    public void setOpenSmVerfity(int openSmVerfity) {
        this.openSmVerfity = openSmVerfity;
    }

    public int getTlsCompatible() {
        return tlsCompatible;
    }

    public void setTlsCompatible(int tlsCompatible) {
        this.tlsCompatible = tlsCompatible;
    }

    public TsdkTlsSmParam getSmTlsParam() {
        return smTlsParam;
    }

    public void setSmTlsParam(TsdkTlsSmParam smTlsParam) {
        this.smTlsParam = smTlsParam;
    }

    public TsdkTlsInParam getInTlsParam() {
        return inTlsParam;
    }

    public void setInTlsParam(TsdkTlsInParam inTlsParam) {
        this.inTlsParam = inTlsParam;
    }

    @Override
    public String toString() {
        // Prints only the two int flags and leaves out both nested objects, so nothing held in
        // smTlsParam or inTlsParam reaches this string.
        return "TsdkTlsParam{" +
                "openSmVerfity=" + openSmVerfity +
                ", tlsCompatible=" + tlsCompatible +
                '}';
    }
}
