package com.huawei.ecterminalsdk.base;

/**
 * Plain holder of one quality report; the no-argument constructor leaves every number at 0 and
 * audioCodec null.
 */
public class TsdkLocalQosInfo {
    /**
     * 媒体控制上报：发送平均语音强度
     */
    private long sendMeanSpeechLevel;
    /**
     * 媒体控制上报：抖动值
     */
    private int jitterValue;
    /**
     * 媒体控制上报：接收流量
     */
    private int recvBytes;
    /**
     *  会议的callID
     */
    private int callId;
    /**
     * 媒体控制上报：rtp丢包率
     */
    private int rtpLossValue;
    /**
     * 媒体控制上报：发送流量
     */
    private long bytesSend;
    /**
     * 媒体控制上报：接收平均噪声强度
     */
    private long recvMeanNoiseLevel;
    /**
     * 媒体控制上报：发送端抖动
     */
    private int sendJitterValue;
    /**
     * 媒体控制上报：Mos值
     */
    private float mosValue;
    /**
     * 媒体控制上报：发送端丢包率
     */
    private int sendLostValue;
    /**
     * 媒体控制上报：丢包率
     */
    private int lostValue;
    /**
     * 媒体控制上报：音频编码类型
     */
    private String audioCodec;
    /**
     * 媒体控制上报：往返延时
     */
    private int delayValue;
    /**
     * 媒体控制上报：发送平均噪声强度
     */
    private long sendMeanNoiseLevel;
    /**
     * 媒体控制上报：接收平均语音强度
     */
    private long recvMeanSpeechLevel;
    /**
     * 媒体控制上报：发送端Mos值
     */
    private float sendMosValue;
    /**
     * 媒体控制上报：接收端丢包率
     */
    private int netLostValue;

    public TsdkLocalQosInfo() {
    }

    /**
     * Seventeen positional arguments in field declaration order. Runs of same-typed neighbours,
     * such as jitterValue, recvBytes, callId and rtpLossValue, still compile if swapped, so match
     * names carefully at call sites.
     */
    public TsdkLocalQosInfo(long sendMeanSpeechLevel, int jitterValue, int recvBytes, int callId, int rtpLossValue,
        long bytesSend, long recvMeanNoiseLevel, int sendJitterValue, float mosValue, int sendLostValue, int lostValue,
        String audioCodec, int delayValue, long sendMeanNoiseLevel, long recvMeanSpeechLevel, float sendMosValue,
        int netLostValue) {
        // The four speech and noise levels are long, unlike the jitter, loss and delay values,
        // which are int.
        this.sendMeanSpeechLevel = sendMeanSpeechLevel;
        this.jitterValue = jitterValue;
        // recvBytes is an int, capped at 2,147,483,647, while bytesSend is a long; the two
        // counters have different ranges.
        this.recvBytes = recvBytes;
        this.callId = callId;
        this.rtpLossValue = rtpLossValue;
        this.bytesSend = bytesSend;
        this.recvMeanNoiseLevel = recvMeanNoiseLevel;
        this.sendJitterValue = sendJitterValue;
        // mosValue and sendMosValue are the only float fields; every other metric is int or long.
        this.mosValue = mosValue;
        this.sendLostValue = sendLostValue;
        // Four loss figures are kept apart: rtpLossValue, sendLostValue, lostValue and
        // netLostValue. Nothing here derives one from another.
        this.lostValue = lostValue;
        // audioCodec may be null; nothing here replaces it with a default.
        this.audioCodec = audioCodec;
        this.delayValue = delayValue;
        this.sendMeanNoiseLevel = sendMeanNoiseLevel;
        this.recvMeanSpeechLevel = recvMeanSpeechLevel;
        this.sendMosValue = sendMosValue;
        this.netLostValue = netLostValue;
    }

    /**
     *
     * @return the value of sendMeanSpeechLevel
     */
    public long getSendMeanSpeechLevel() {
        return sendMeanSpeechLevel;
    }

    /**
     *
     * @param sendMeanSpeechLevel of sendMeanSpeechLevel
     */
    public void setSendMeanSpeechLevel(long sendMeanSpeechLevel) {
        this.sendMeanSpeechLevel = sendMeanSpeechLevel;
    }

    /**
     *
     * @return the value of jitterValue
     */
    public int getJitterValue() {
        return jitterValue;
    }

    /**
     *
     * @param jitterValue of jitterValue
     */
    public void setJitterValue(int jitterValue) {
        this.jitterValue = jitterValue;
    }

    /**
     *
     * @return the value of recvBytes
     */
    public int getRecvBytes() {
        // Returns an int; adding it to another int can overflow past 2,147,483,647, so widen to
        // long first.
        return recvBytes;
    }

    /**
     *
     * @param recvBytes of recvBytes
     */
    public void setRecvBytes(int recvBytes) {
        this.recvBytes = recvBytes;
    }

    /**
     *
     * @return the value of callId
     */
    public int getCallId() {
        return callId;
    }

    /**
     *
     * @param callId of callId
     */
    public void setCallId(int callId) {
        // callId is a plain int; only toString filters it, and the getter returns it raw.
        this.callId = callId;
    }

    /**
     *
     * @return the value of rtpLossValue
     */
    public int getRtpLossValue() {
        return rtpLossValue;
    }

    /**
     *
     * @param rtpLossValue of rtpLossValue
     */
    public void setRtpLossValue(int rtpLossValue) {
        this.rtpLossValue = rtpLossValue;
    }

    /**
     *
     * @return the value of bytesSend
     */
    public long getBytesSend() {
        return bytesSend;
    }

    /**
     *
     * @param bytesSend of bytesSend
     */
    public void setBytesSend(long bytesSend) {
        // Takes a long, so counts past the int range fit here but not in setRecvBytes.
        this.bytesSend = bytesSend;
    }

    /**
     *
     * @return the value of recvMeanNoiseLevel
     */
    public long getRecvMeanNoiseLevel() {
        return recvMeanNoiseLevel;
    }

    /**
     *
     * @param recvMeanNoiseLevel of recvMeanNoiseLevel
     */
    public void setRecvMeanNoiseLevel(long recvMeanNoiseLevel) {
        this.recvMeanNoiseLevel = recvMeanNoiseLevel;
    }

    /**
     *
     * @return the value of sendJitterValue
     */
    public int getSendJitterValue() {
        return sendJitterValue;
    }

    /**
     *
     * @param sendJitterValue of sendJitterValue
     */
    public void setSendJitterValue(int sendJitterValue) {
        this.sendJitterValue = sendJitterValue;
    }

    /**
     *
     * @return the value of mosValue
     */
    public float getMosValue() {
        return mosValue;
    }

    /**
     *
     * @param mosValue of mosValue
     */
    public void setMosValue(float mosValue) {
        // Any float is stored, NaN included; no range is enforced on MOS values here.
        this.mosValue = mosValue;
    }

    /**
     *
     * @return the value of sendLostValue
     */
    public int getSendLostValue() {
        return sendLostValue;
    }

    /**
     *
     * @param sendLostValue of sendLostValue
     */
    public void setSendLostValue(int sendLostValue) {
        this.sendLostValue = sendLostValue;
    }

    /**
     *
     * @return the value of lostValue
     */
    public int getLostValue() {
        return lostValue;
    }

    /**
     *
     * @param lostValue of lostValue
     */
    public void setLostValue(int lostValue) {
        this.lostValue = lostValue;
    }

    /**
     *
     * @return the value of audioCodec
     */
    public String getAudioCodec() {
        return audioCodec;
    }

    /**
     *
     * @param audioCodec of audioCodec
     */
    public void setAudioCodec(String audioCodec) {
        this.audioCodec = audioCodec;
    }

    /**
     *
     * @return the value of delayValue
     */
    public int getDelayValue() {
        return delayValue;
    }

    /**
     *
     * @param delayValue of delayValue
     */
    public void setDelayValue(int delayValue) {
        // Stored as given; no unit conversion is done here.
        this.delayValue = delayValue;
    }

    /**
     *
     * @return the value of sendMeanNoiseLevel
     */
    public long getSendMeanNoiseLevel() {
        return sendMeanNoiseLevel;
    }

    /**
     *
     * @param sendMeanNoiseLevel of sendMeanNoiseLevel
     */
    public void setSendMeanNoiseLevel(long sendMeanNoiseLevel) {
        this.sendMeanNoiseLevel = sendMeanNoiseLevel;
    }

    /**
     *
     * @return the value of recvMeanSpeechLevel
     */
    public long getRecvMeanSpeechLevel() {
        return recvMeanSpeechLevel;
    }

    /**
     *
     * @param recvMeanSpeechLevel of recvMeanSpeechLevel
     */
    public void setRecvMeanSpeechLevel(long recvMeanSpeechLevel) {
        this.recvMeanSpeechLevel = recvMeanSpeechLevel;
    }

    /**
     *
     * @return the value of sendMosValue
     */
    public float getSendMosValue() {
        return sendMosValue;
    }

    /**
     *
     * @param sendMosValue of sendMosValue
     */
    public void setSendMosValue(float sendMosValue) {
        this.sendMosValue = sendMosValue;
    }

    /**
     *
     * @return the value of netLostValue
     */
    public int getNetLostValue() {
        return netLostValue;
    }

    /**
     *
     * @param netLostValue of netLostValue
     */
    public void setNetLostValue(int netLostValue) {
        this.netLostValue = netLostValue;
    }

    @Override
    public String toString() {
        // callId is passed through TsdkLogHelper.sensitiveInfoFilter; every other metric,
        // audioCodec included, prints raw. A null audioCodec prints as 'null'.
        return "TsdkLocalQosInfo{" +
                "sendMeanSpeechLevel=" + sendMeanSpeechLevel +
                ", jitterValue=" + jitterValue +
                ", recvBytes=" + recvBytes +
                ", callId=" + TsdkLogHelper.sensitiveInfoFilter(callId).get() +
                ", rtpLossValue=" + rtpLossValue +
                ", bytesSend=" + bytesSend +
                ", recvMeanNoiseLevel=" + recvMeanNoiseLevel +
                ", sendJitterValue=" + sendJitterValue +
                ", mosValue=" + mosValue +
                ", sendLostValue=" + sendLostValue +
                ", lostValue=" + lostValue +
                ", audioCodec='" + audioCodec + '\'' +
                ", delayValue=" + delayValue +
                ", sendMeanNoiseLevel=" + sendMeanNoiseLevel +
                ", recvMeanSpeechLevel=" + recvMeanSpeechLevel +
                ", sendMosValue=" + sendMosValue +
                ", netLostValue=" + netLostValue +
                '}';
    }
}
