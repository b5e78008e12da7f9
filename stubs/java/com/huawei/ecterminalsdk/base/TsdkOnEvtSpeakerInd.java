// Stand-in for the conference SDK's Java layer (class TsdkOnEvtSpeakerInd), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Who is speaking in a conference.
 */
public class TsdkOnEvtSpeakerInd {
    public Param param;

    public static class Param {
        public int handle;
        public TsdkConfSpeakerInfo confSpeakers;

        @Override
        public String toString() {
            return "{handle=" + handle +
                    ", confSpeakers=" + confSpeakers + "}";
        }
    }
}
