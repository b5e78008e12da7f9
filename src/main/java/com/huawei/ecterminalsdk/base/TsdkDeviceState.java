package com.huawei.ecterminalsdk.base;

/**
 * No constructor is declared, so every state starts at 0 until its setter runs; a 0 cannot be told
 * apart from a state that was never set.
 */
public class TsdkDeviceState {
    /**
     * 摄像头状态
     */
    private int cameraState;
    /**
     * 摄像头Id
     */
    private int cameraIndex;
    /**
     * 麦克风状态
     */
    private int micState;
    /**
     * 扬声器状态
     */
    private int speakerState;
    /**
     * 会场麦克风状态
     */
    private int siteMicState;

    /**
     *
     * @return the value of cameraState
     */
    public int getCameraState() {
        return cameraState;
    }

    /**
     *
     * @param cameraState  of cameraState
     */
    public void setCameraState(int cameraState) {
        this.cameraState = cameraState;
    }

    /**
     *
     * @return the value of cameraIndex
     */
    public int getCameraIndex() {
        return cameraIndex;
    }

    /**
     *
     * @param cameraIndex  of cameraIndex
     */
    public void setCameraIndex(int cameraIndex) {
        // Any int is stored, negatives included; no bounds check is made here.
        this.cameraIndex = cameraIndex;
    }

    /**
     *
     * @return the value of micState
     */
    public int getMicState() {
        return micState;
    }

    /**
     *
     * @param micState  of micState
     */
    public void setMicState(int micState) {
        this.micState = micState;
    }

    /**
     *
     * @return the value of speakerState
     */
    public int getSpeakerState() {
        return speakerState;
    }

    /**
     *
     * @param speakerState  of speakerState
     */
    public void setSpeakerState(int speakerState) {
        this.speakerState = speakerState;
    }

    /**
     *
     * @return the value of siteMicState
     */
    public int getSiteMicState() {
        return siteMicState;
    }

    /**
     *
     * @param siteMicState  of siteMicState
     */
    public void setSiteMicState(int siteMicState) {
        this.siteMicState = siteMicState;
    }

    @Override
    public String toString() {
        // All five values print raw, with no filtering.
        return "TsdkDeviceState{" +
                "cameraState=" + cameraState +
                ", cameraIndex=" + cameraIndex +
                ", micState=" + micState +
                ", speakerState=" + speakerState +
                ", siteMicState=" + siteMicState +
                '}';
    }
}
