/*
 * Describes one call for the SDK: peer identity, call id, state, failure reason, SIP account,
 * conference link and SVC stream settings, all set and read through accessors. callState can be
 * set either from a TsdkCallState, which stores its index, or from a raw int, and getCallState
 * returns that int in both cases. toString masks the peer name, peer number, callId, sipAccountId,
 * isCaller and confId through sensitiveInfoFilter. It prints the rest raw and leaves out
 * confPasscode.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkCallInfo
{
    private int isVideoCall;//呼叫是否包含视频

    private String reasonDescription;  //呼叫失败的描述
    
    private String peerDisplayName;
    
    /**
     * A plain int kept as given; this class neither generates nor checks it.
     */
    private int callId;
    
    private String peerNumber;  //对端号码
    
    private int callState;   //呼叫状态
    
    private int isAutoAnswer;  //是否自动接听

    private int isFocus;  //是否与会议关联


    private int reasonCode;   //呼叫失败原因码

    private int sipAccountId;

    private int isCaller;

    private String confId;

    private int isSvcCall;  //是否是SVC呼叫


    private int bandWidth;  //带宽


    private int svcType;  //svc类型


    private int ssrcTableStart; //流信息表起始位置

    private int ssrcTableEnd; //流信息表结束位置

    /**
     * Has accessors like the other fields but is never printed by toString, unlike confId.
     */
    private String confPasscode;



    
    public int getIsVideoCall()
    {
        return isVideoCall;
    }

    public void setIsVideoCall(int isVideoCall)
    {
        this.isVideoCall = isVideoCall;
    }

    public String getReasonDescription()
    {
        return reasonDescription;
    }

    public void setReasonDescription(String reasonDescription)
    {
        this.reasonDescription = reasonDescription;
    }

    public String getPeerDisplayName()
    {
        return peerDisplayName;
    }

    public void setPeerDisplayName(String peerDisplayName)
    {
        this.peerDisplayName = peerDisplayName;
    }

    public int getCallId()
    {
        return callId;
    }

    public void setCallId(int callId)
    {
        this.callId = callId;
    }

    public String getPeerNumber()
    {
        return peerNumber;
    }

    public void setPeerNumber(String peerNumber)
    {
        this.peerNumber = peerNumber;
    }

    public int getCallState()
    {
        return callState;
    }

    /**
     * Stores callState.getIndex(); a null argument throws NullPointerException before the field
     * changes.
     */
    public void setCallState(TsdkCallState callState)
    {
        this.callState = callState.getIndex();
    }

    public int getIsAutoAnswer()
    {
        return isAutoAnswer;
    }

    public void setIsAutoAnswer(int isAutoAnswer)
    {
        this.isAutoAnswer = isAutoAnswer;
    }

    public String getConfPasscode()
    {
        return confPasscode;
    }

    public void setConfPasscode(String confPasscode)
    {
        this.confPasscode = confPasscode;
    }

    public int getIsFocus()
    {
        return isFocus;
    }

    public void setIsFocus(int isFocus)
    {
        this.isFocus = isFocus;
    }

    public int getReasonCode()
    {
        return reasonCode;
    }

    public void setReasonCode(int reasonCode)
    {
        this.reasonCode = reasonCode;
    }

    public int getSipAccountId()
    {
        return sipAccountId;
    }

    public void setSipAccountId(int sipAccountId)
    {
        this.sipAccountId = sipAccountId;
    }

    public int getIsCaller()
    {
        return isCaller;
    }

    public void setIsCaller(int isCaller)
    {
        this.isCaller = isCaller;
    }

    public String getConfId()
    {
        return confId;
    }

    public void setConfId(String confId)
    {
        this.confId = confId;
    }

    /**
     * Overload taking a raw int, stored unchecked, so it can hold a value that matches no
     * TsdkCallState index; both setters write the same field, so the last call wins.
     */
    public void setCallState(int callState)
    {
        this.callState = callState;
    }

    /**
     * isSvcCall, svcType and bandWidth are separate ints with no dependency enforced, so svcType
     * can be set while isSvcCall is 0.
     */
    public int getIsSvcCall() {
        return isSvcCall;
    }

    public void setIsSvcCall(int isSvcCall) {
        this.isSvcCall = isSvcCall;
    }

    public int getBandWidth() {
        return bandWidth;
    }

    public void setBandWidth(int bandWidth) {
        this.bandWidth = bandWidth;
    }

    public int getSvcType() {
        return svcType;
    }

    public void setSvcType(int svcType) {
        this.svcType = svcType;
    }

    public int getSsrcTableStart() {
        return ssrcTableStart;
    }

    /**
     * Start and end are set separately, with no check that start is not after end.
     */
    public void setSsrcTableStart(int ssrcTableStart) {
        this.ssrcTableStart = ssrcTableStart;
    }

    public int getSsrcTableEnd() {
        return ssrcTableEnd;
    }

    public void setSsrcTableEnd(int ssrcTableEnd) {
        this.ssrcTableEnd = ssrcTableEnd;
    }

    @Override
    public String toString()
    {
        // reasonDescription prints raw, while peerDisplayName, callId, peerNumber, sipAccountId,
        // isCaller and confId go through TsdkLogHelper.sensitiveInfoFilter(...).get(); that helper
        // is called here with both String and int arguments.
        return "TsdkCallInfo{"
                + "isVideoCall="
                + isVideoCall
                + ", reasonDescription='"
                + reasonDescription
                + '\''
                + ", peerDisplayName='"
                + TsdkLogHelper.sensitiveInfoFilter(peerDisplayName).get()
                + '\''
                + ", callId="
                + TsdkLogHelper.sensitiveInfoFilter(callId).get()
                + ", peerNumber='"
                + TsdkLogHelper.sensitiveInfoFilter(peerNumber).get()
                + '\''
                + ", callState="
                + callState
                + ", isAutoAnswer="
                + isAutoAnswer
                + ", isFocus="
                + isFocus
                + ", reasonCode="
                + reasonCode
                + ", sipAccountId="
                + TsdkLogHelper.sensitiveInfoFilter(sipAccountId).get()
                + ", isCaller="
                + TsdkLogHelper.sensitiveInfoFilter(isCaller).get()
                + ", confId='"
                + TsdkLogHelper.sensitiveInfoFilter(confId).get()
                + '\''
                + ", isSvcCall="
                + isSvcCall
                + ", bandWidth="
                + bandWidth
                + ", svcType="
                + svcType
                + ", ssrcTableStart="
                + ssrcTableStart
                + ", ssrcTableEnd="
                + ssrcTableEnd
                + '}';
    }
    
}
