/*
 * Groups one call's per-stream statistics: one audio record, one main video record, one
 * data-stream record that reuses the video record type, and a list of SVC video records. Callers
 * fill it through setters and read it back through getters. No field is checked or defaulted, so
 * any of them may be null. toString builds a one-line summary from the audio record, the main
 * video record and only the first SVC list entry, which it gets through getListZeroInfo.
 */
package com.huawei.ecterminalsdk.base;

import java.util.ArrayList;

public class TsdkCallStreamInfo {
    private TsdkCallAudioStreamInfo audioStreamInfo;
    private TsdkCallVideoStreamInfo videoStreamInfo;
    private TsdkCallVideoStreamInfo dataStreamInfo;
    private ArrayList<TsdkCallVideoStreamInfo> svcVideoStreamInfo;

    public TsdkCallAudioStreamInfo getAudioStreamInfo() {
        return audioStreamInfo;
    }

    public void setAudioStreamInfo(TsdkCallAudioStreamInfo audioStreamInfo) {
        this.audioStreamInfo = audioStreamInfo;
    }

    public TsdkCallVideoStreamInfo getVideoStreamInfo() {
        return videoStreamInfo;
    }

    public void setVideoStreamInfo(TsdkCallVideoStreamInfo videoStreamInfo) {
        this.videoStreamInfo = videoStreamInfo;
    }

    public TsdkCallVideoStreamInfo getDataStreamInfo() {
        return dataStreamInfo;
    }

    public void setDataStreamInfo(TsdkCallVideoStreamInfo dataStreamInfo) {
        this.dataStreamInfo = dataStreamInfo;
    }

    public ArrayList<TsdkCallVideoStreamInfo> getSvcVideoStreamInfo() {
        return this.svcVideoStreamInfo;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getSvcVideoStreamInfo.
     */
    public void setSvcVideoStreamInfo(ArrayList<TsdkCallVideoStreamInfo> svcsvcVideoStreamInfo) {
        this.svcVideoStreamInfo = svcsvcVideoStreamInfo;
    }

    /**
     * Returns "null" when there is no list, "EMPTY" when its size is 0, "zero index is null" when
     * slot 0 holds null, and otherwise that entry's toString. A list of three entries yields only
     * the first entry's text.
     */
    private String getListZeroInfo() {
        if (svcVideoStreamInfo == null) {
            return "null";
        }
        if (svcVideoStreamInfo.size() < 1) {
            return "EMPTY";
        }
        return svcVideoStreamInfo.get(0) != null ? svcVideoStreamInfo.get(0).toString() : "zero index is null";
    }

    @Override
    public String toString() {
        return "TsdkCallStreamInfo{" + "audioStreamInfo="
                + (audioStreamInfo == null ? "null" : this.audioStreamInfo.toString()) + ", videoStreamInfo="
                + (videoStreamInfo == null ? "null" : this.videoStreamInfo.toString()) + ", svcVideoStreamInfo="
                + getListZeroInfo() + '}';
    }
}
