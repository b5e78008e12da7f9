/*
 * Bundles an MMgrCloudConfer, an MMgrMeeting and a live address string into one object; the
 * setters keep the given references, so later changes to the nested objects show through this
 * bean. Unlike MMgrMeeting, it does not implement Serializable.
 */
package com.ralreria.cloudlink.mmgr.bean;

public class MMgrMeetingBean {
	private MMgrCloudConfer cloudConfer;
	private MMgrMeeting conference;
	private String liveAddress;
	
	public MMgrCloudConfer getCloudConfer() {
		return cloudConfer;
	}
	public void setCloudConfer(MMgrCloudConfer cloudConfer) {
		this.cloudConfer = cloudConfer;
	}
	public MMgrMeeting getConference() {
		return conference;
	}
	public void setConference(MMgrMeeting conference) {
		this.conference = conference;
	}
	public String getLiveAddress() {
		return liveAddress;
	}
	public void setLiveAddress(String liveAddress) {
		this.liveAddress = liveAddress;
	}
	

}
