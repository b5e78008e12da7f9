/*
 * Holds the statistics of one video stream. The receive side has bit rate, frame rate, delay, loss
 * fraction, jitter, byte count, decoder size, profile and name, and decode SSRC. The send side has
 * the matching encoder fields. Frame width, frame height and an isSrtp value complete it. Every
 * field is set and read through plain accessors with no checks, so unset ints and floats read as 0
 * and unset strings as null. toString reports only the receive side.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkCallVideoStreamInfo {
    /**
     * Kept as an int, not a boolean, and nothing here limits it to 0 or 1, so callers see and
     * compare the raw value.
     */
    private int isSrtp;

    private int recvBitRate;

    private int recvFrameRate;

    /**
     * On both the receive and the send side, delay, loss fraction and jitter are floats, while bit
     * rate and frame rate are ints.
     */
    private float recvDelay;

    private float recvLossFraction;

    private float recvJitter;

    private int sendBitRate;

    private int sendFrameRate;

    private float sendDelay;

    private float sendJitter;

    private float sendLossFraction;

    /**
     * Byte counts are strings, so a caller doing arithmetic on them must parse them and handle
     * null or non-numeric text itself.
     */
    private String sendBytes;

    private String recvBytes;

    private String decoderSize;

    private String encoderSize;

    private String decoderProfile;

    private String encoderProfile;

    /**
     * Width and height are separate ints that sit alongside the string encoderSize and
     * decoderSize, and nothing here keeps the two forms in step.
     */
    private int width;

    private int height;

    private int decodeSsrc;

    private String decodeName;

    private String encodeName;

    public String getDecoderSize() {
        return this.decoderSize;
    }

    public void setDecoderSize(String decoderSize) {
        this.decoderSize = decoderSize;
    }

    public String getEncodeName() {
        return this.encodeName;
    }

    public void setEncodeName(String encodeName) {
        this.encodeName = encodeName;
    }

    public float getSendDelay() {
        return this.sendDelay;
    }

    public void setSendDelay(float sendDelay) {
        this.sendDelay = sendDelay;
    }

    public String getRecvBytes() {
        return this.recvBytes;
    }

    public void setRecvBytes(String recvBytes) {
        this.recvBytes = recvBytes;
    }

    public float getSendLossFraction() {
        return this.sendLossFraction;
    }

    public void setSendLossFraction(float sendLossFraction) {
        this.sendLossFraction = sendLossFraction;
    }

    public float getRecvJitter() {
        return this.recvJitter;
    }

    public void setRecvJitter(float recvJitter) {
        this.recvJitter = recvJitter;
    }

    public String getEncoderProfile() {
        return this.encoderProfile;
    }

    public void setEncoderProfile(String encoderProfile) {
        this.encoderProfile = encoderProfile;
    }

    public String getEncoderSize() {
        return this.encoderSize;
    }

    public void setEncoderSize(String encoderSize) {
        this.encoderSize = encoderSize;
    }

    public String getDecodeName() {
        return this.decodeName;
    }

    public void setDecodeName(String decodeName) {
        this.decodeName = decodeName;
    }

    public int getSendFrameRate() {
        return this.sendFrameRate;
    }

    public void setSendFrameRate(int sendFrameRate) {
        this.sendFrameRate = sendFrameRate;
    }

    public float getRecvLossFraction() {
        return this.recvLossFraction;
    }

    public void setRecvLossFraction(float recvLossFraction) {
        this.recvLossFraction = recvLossFraction;
    }

    public int getSendBitRate() {
        return this.sendBitRate;
    }

    public void setSendBitRate(int sendBitRate) {
        this.sendBitRate = sendBitRate;
    }

    public String getSendBytes() {
        return this.sendBytes;
    }

    public void setSendBytes(String sendBytes) {
        this.sendBytes = sendBytes;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getRecvFrameRate() {
        return this.recvFrameRate;
    }

    public void setRecvFrameRate(int recvFrameRate) {
        this.recvFrameRate = recvFrameRate;
    }

    public int getIsSrtp() {
        return this.isSrtp;
    }

    public void setIsSrtp(int isSrtp) {
        this.isSrtp = isSrtp;
    }

    public float getRecvDelay() {
        return this.recvDelay;
    }

    public void setRecvDelay(float recvDelay) {
        this.recvDelay = recvDelay;
    }

    public float getSendJitter() {
        return this.sendJitter;
    }

    public void setSendJitter(float sendJitter) {
        this.sendJitter = sendJitter;
    }

    public int getRecvBitRate() {
        return this.recvBitRate;
    }

    public void setRecvBitRate(int recvBitRate) {
        this.recvBitRate = recvBitRate;
    }

    public String getDecoderProfile() {
        return this.decoderProfile;
    }

    public void setDecoderProfile(String decoderProfile) {
        this.decoderProfile = decoderProfile;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getDecodeSsrc() {
        return this.decodeSsrc;
    }

    public void setDecodeSsrc(int decodeSsrc) {
        this.decodeSsrc = decodeSsrc;
    }

    @Override
    public String toString() {
        // Prints decoderSize, decodeName and the five receive values for bit rate, frame rate,
        // loss fraction, delay and jitter. A null string appears as 'null' inside its quotes.
        // Every send, encoder, width, height, SSRC and SRTP field is left out, so this text never
        // shows the send side.
        return "{" + "decoderSize='" + this.decoderSize + '\'' + ", decodeName='" + this.decodeName + '\''
                + ", recvBitRate=" + this.recvBitRate + ", recvFrameRate=" + this.recvFrameRate + ", recvLossFraction="
                + this.recvLossFraction + ", recvDelay=" + this.recvDelay + ", recvJitter=" + this.recvJitter + '}';
    }
}
