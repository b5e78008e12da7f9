/*
 * Holds a participant's name and URI as two strings with plain accessors; toString passes both
 * through TsdkLogHelper.sensitiveInfoFilter, so log output shows the filtered forms rather than
 * the raw values.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkBookParticipantBaseInfo {
    private String participantsName;
    private String participantsUri;

    public String getParticipantsName() {
        return participantsName;
    }

    public void setParticipantsName(String participantsName) {
        this.participantsName = participantsName;
    }

    public String getParticipantsUri() {
        return participantsUri;
    }

    public void setParticipantsUri(String participantsUri) {
        this.participantsUri = participantsUri;
    }

    @Override
    public String toString() {
        return "TsdkBookParticipantBaseInfo{"
                + "participantsName='" + TsdkLogHelper.sensitiveInfoFilter(participantsName).get() + '\''
                + ", participantsUri='" + TsdkLogHelper.sensitiveInfoFilter(participantsUri).get() + '\''
                + '}';
    }
}
