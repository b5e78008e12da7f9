/*
 * Collects audio statistics for a VoIP call in one mutable object: jitter, delay, loss fractions,
 * bit rates, MOS scores, lost-packet totals, byte counts and an SRTP flag, each with a getter and
 * setter. Setters store values as given, with no range or consistency checks. toString reports
 * only the jitter, codec, delay, loss and bit-rate fields, and leaves out the MOS scores, packet
 * and byte totals and the SRTP flag.
 */
package com.huawei.ecterminalsdk.base;

/**
 * VoIP呼叫过程中的媒体统计信息
 *
 */
public class TsdkCallAudioStreamInfo
{

    /**
     * 接收的抖动(时延变化的趋势)
     */
    private float recvJitter;
    
    /**
     * 发送的抖动(时延变化的趋势)
     */
    private float sendJitter;
    
    /**
     * 音频编码协议
     */
    private String encodeProtocol;
    
    /**
     * 音频解码协议
     */
    private String decodeProtocol;
    
    /**
     * 发送的时延
     */
    private float sendDelay;
    
    /**
     * 接收的时延
     */
    private float recvDelay;
    
    /**
     * 发送端的网络丢包率
     */
    private float sendNetLossFraction;
    
    /**
     * 接收端的丢包率
     */
    private float recvLossFraction;
    
    /**
     * 发送端的丢包率
     */
    private float sendLossFraction;
    
    /**
     * 接收端的网络丢包率
     */
    private float recvNetLossFraction;
    
    /**
     * 发送的比特率
     */
    private int sendBitRate;
    
    /**
     * 接收的比特率
     */
    private int recvBitRate;
    
    /**
     * 当前发送的MOS值
     */
    private float sendCurMos;
    
    /**
     * 当前接收的MOS值
     */
    private float recvCurMos;
    
    /**
     * 平均发送的MOS值
     */
    private float sendAverageMos;
    
    /**
     * 平均接收的MOS值
     */
    private float recvAverageMos;
    
    /**
     * 最大发送MOS值
     */
    private float sendMaxMos;
    
    /**
     * 最大接收MOS值
     */
    private float recvMaxMos;
    
    /**
     * 最小发送的MOS值
     */
    private float sendMinMos;
    
    /**
     * 最小接收的MOS值
     */
    private float recvMinMos;
    
    /**
     * 发送的总丢包数
     */
    private int sendTotalLostPacket;
    
    /**
     * 接收的总丢包数
     */
    private int recvTotalLostPacket;
    
    /**
     * 接收的字节数
     */
    private int recvBytes;
    
    /**
     * 发送的字节数
     */
    private int sendBytes;
    
    /**
     * 是否启用SRTP媒体加密
     */
    private int isSrtp;

    /**
     * Each getter returns the last value set, or the Java default of 0 (or null for the codec
     * strings) if its setter was never called.
     */
    public float getRecvJitter()
    {
        return recvJitter;
    }

    /**
     * Send and receive jitter are set separately as floats; nothing here derives one from the
     * other.
     */
    public void setRecvJitter(float recvJitter)
    {
        this.recvJitter = recvJitter;
    }

    public float getSendJitter()
    {
        return sendJitter;
    }

    public void setSendJitter(float sendJitter)
    {
        this.sendJitter = sendJitter;
    }

    public String getEncodeProtocol()
    {
        return encodeProtocol;
    }

    /**
     * Codec names are free strings; null is allowed and toString prints it inside quotes as
     * 'null'.
     */
    public void setEncodeProtocol(String encodeProtocol)
    {
        this.encodeProtocol = encodeProtocol;
    }

    public String getDecodeProtocol()
    {
        return decodeProtocol;
    }

    public void setDecodeProtocol(String decodeProtocol)
    {
        this.decodeProtocol = decodeProtocol;
    }

    public float getSendDelay()
    {
        return sendDelay;
    }

    public void setSendDelay(float sendDelay)
    {
        this.sendDelay = sendDelay;
    }

    public float getRecvDelay()
    {
        return recvDelay;
    }

    public void setRecvDelay(float recvDelay)
    {
        this.recvDelay = recvDelay;
    }

    public float getSendNetLossFraction()
    {
        return sendNetLossFraction;
    }

    /**
     * Each direction has a network loss fraction and a plain loss fraction, four fields in all;
     * none is computed from another, so a caller must set every one it wants reported.
     */
    public void setSendNetLossFraction(float sendNetLossFraction)
    {
        this.sendNetLossFraction = sendNetLossFraction;
    }

    public float getRecvLossFraction()
    {
        return recvLossFraction;
    }

    public void setRecvLossFraction(float recvLossFraction)
    {
        this.recvLossFraction = recvLossFraction;
    }

    public float getSendLossFraction()
    {
        return sendLossFraction;
    }

    public void setSendLossFraction(float sendLossFraction)
    {
        this.sendLossFraction = sendLossFraction;
    }

    public float getRecvNetLossFraction()
    {
        return recvNetLossFraction;
    }

    public void setRecvNetLossFraction(float recvNetLossFraction)
    {
        this.recvNetLossFraction = recvNetLossFraction;
    }

    public int getSendBitRate()
    {
        return sendBitRate;
    }

    /**
     * Bit rates are ints while the delay and jitter figures are floats, so a fractional rate has
     * to be converted by the caller before it is passed in.
     */
    public void setSendBitRate(int sendBitRate)
    {
        this.sendBitRate = sendBitRate;
    }

    public int getRecvBitRate()
    {
        return recvBitRate;
    }

    public void setRecvBitRate(int recvBitRate)
    {
        this.recvBitRate = recvBitRate;
    }

    public float getSendCurMos()
    {
        return sendCurMos;
    }

    /**
     * Each direction has current, average, maximum and minimum MOS fields; no ordering such as min
     * ≤ average ≤ max is checked, and none of the eight appears in toString.
     */
    public void setSendCurMos(float sendCurMos)
    {
        this.sendCurMos = sendCurMos;
    }

    public float getRecvCurMos()
    {
        return recvCurMos;
    }

    public void setRecvCurMos(float recvCurMos)
    {
        this.recvCurMos = recvCurMos;
    }

    public float getSendAverageMos()
    {
        return sendAverageMos;
    }

    public void setSendAverageMos(float sendAverageMos)
    {
        this.sendAverageMos = sendAverageMos;
    }

    public float getRecvAverageMos()
    {
        return recvAverageMos;
    }

    public void setRecvAverageMos(float recvAverageMos)
    {
        this.recvAverageMos = recvAverageMos;
    }

    public float getSendMaxMos()
    {
        return sendMaxMos;
    }

    public void setSendMaxMos(float sendMaxMos)
    {
        this.sendMaxMos = sendMaxMos;
    }

    public float getRecvMaxMos()
    {
        return recvMaxMos;
    }

    public void setRecvMaxMos(float recvMaxMos)
    {
        this.recvMaxMos = recvMaxMos;
    }

    public float getSendMinMos()
    {
        return sendMinMos;
    }

    public void setSendMinMos(float sendMinMos)
    {
        this.sendMinMos = sendMinMos;
    }

    public float getRecvMinMos()
    {
        return recvMinMos;
    }

    public void setRecvMinMos(float recvMinMos)
    {
        this.recvMinMos = recvMinMos;
    }

    public int getSendTotalLostPacket()
    {
        return sendTotalLostPacket;
    }

    /**
     * Lost-packet totals are ints stored as given; negative values are accepted because no check
     * is made.
     */
    public void setSendTotalLostPacket(int sendTotalLostPacket)
    {
        this.sendTotalLostPacket = sendTotalLostPacket;
    }

    public int getRecvTotalLostPacket()
    {
        return recvTotalLostPacket;
    }

    public void setRecvTotalLostPacket(int recvTotalLostPacket)
    {
        this.recvTotalLostPacket = recvTotalLostPacket;
    }

    public int getRecvBytes()
    {
        return recvBytes;
    }

    /**
     * Byte counts are held in an int, so a count kept in a wider type such as long must be
     * narrowed by the caller before it can be passed in.
     */
    public void setRecvBytes(int recvBytes)
    {
        this.recvBytes = recvBytes;
    }

    public int getSendBytes()
    {
        return sendBytes;
    }

    public void setSendBytes(int sendBytes)
    {
        this.sendBytes = sendBytes;
    }

    public int getIsSrtp()
    {
        return isSrtp;
    }

    /**
     * SRTP use is an int flag rather than a boolean and is stored unchanged.
     */
    public void setIsSrtp(int isSrtp)
    {
        this.isSrtp = isSrtp;
    }

    @Override
    public String toString()
    {
        // Output begins with a bare "{" rather than the class name and stops after recvBitRate, so
        // the fields declared after it are not shown; encodeProtocol and decodeProtocol print
        // unmasked.
        return "{"
                + "recvJitter="
                + recvJitter
                + ", sendJitter="
                + sendJitter
                + ", encodeProtocol='"
                + encodeProtocol
                + '\''
                + ", decodeProtocol='"
                + decodeProtocol
                + '\''
                + ", sendDelay="
                + sendDelay
                + ", recvDelay="
                + recvDelay
                + ", sendNetLossFraction="
                + sendNetLossFraction
                + ","
                + "recvLossFraction="
                + recvLossFraction
                + ", sendLossFraction="
                + sendLossFraction
                + ", recvNetLossFraction="
                + recvNetLossFraction
                + ", sendBitRate="
                + sendBitRate
                + ", recvBitRate="
                + recvBitRate
                + '}';
    }
    
}
