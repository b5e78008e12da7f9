/*
 * Holds a video control request as three ints (operation, object and isSync), set through the full
 * constructor or through the setters after the empty one.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkVideoCtrlInfo {
    private int operation;
    private int object;
    private int isSync;

    public TsdkVideoCtrlInfo() {
    }

    /**
     * Values are stored without range checks; isSync is an int rather than a boolean, so any
     * integer is accepted.
     */
    public TsdkVideoCtrlInfo(int operation, int object, int isSync) {
        this.operation = operation;
        this.object = object;
        this.isSync = isSync;
    }

    public int getOperation() {
        return this.operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public int getObject() {
        return this.object;
    }

    public void setObject(int object) {
        this.object = object;
    }

    public int getIsSync() {
        return this.isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    @Override
    public String toString() {
        return "TsdkVideoCtrlInfo{" + "operation=" + this.operation + ", object=" + this.object + ", isSync=" +
                this.isSync + '}';
    }
}
