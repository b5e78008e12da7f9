// Stand-in for the conference SDK's Java layer (class TsdkConfSpeakerInfo), written from its callers.
package com.huawei.ecterminalsdk.base;

import java.util.List;

/**
 * The speakers of a conference.
 */
public class TsdkConfSpeakerInfo {
    private int speakerNum;
    private List<TsdkConfSpeaker> speakers;

    public int getSpeakerNum() {
        return speakerNum;
    }

    public List<TsdkConfSpeaker> getSpeakers() {
        return speakers;
    }

    @Override
    public String toString() {
        return "TsdkConfSpeakerInfo{speakerNum=" + speakerNum + ", speakers=" + TsdkLogHelper.listMakeUp(speakers) + "}";
    }
}
