/*
 * Describes one meeting participant, and ParticipantsRecyclerViewAdapter reads it to pick each
 * row's name text, host label and status icon. The accessors only store and return values, so the
 * meaning of status, mute, voice and broadCaster comes from whoever fills them. The adapter shows
 * a mute or unmute icon when status is 1, choosing by whether mute is 1, and a hang-up icon for
 * any other status.
 */
package com.ralreria.cloudlink.mmgr.bean;

public class MMgrParticipant {
	private String participantId;
	private String ip;
	private int broadCaster;
	private boolean isSelf;
	private boolean isWatching = false;
	private int voice;
	private boolean isHost;
	/**
	 * termId and participantName start as empty strings rather than null, so the adapter's
	 * TextUtils.isEmpty check shows the unknown label for a participant whose name was never set.
	 */
	private String termId = "";
	private String participantName = "";
    private int status;
	private int mute;
	public MMgrParticipant() {
		super();
	}
	public int getVoice() {
		return voice;
	}
	public void setVoice(int voice) {
		this.voice = voice;
	}
	public boolean isHost() {
		return isHost;
	}
	/**
	 * Under JavaBeans naming, isHost and setHost form a property called host; the same pattern
	 * gives the properties watching and self.
	 */
	public void setHost(boolean isHost) {
		this.isHost = isHost;
	}
	
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public boolean isWatching() {
		return isWatching;
	}
	public void setWatching(boolean isWatching) {
		this.isWatching = isWatching;
	}
	public String getParticipantId() {
		return participantId;
	}
	public void setParticipantId(String participantId) {
		this.participantId = participantId;
	}
	public int getBroadCaster() {
		return broadCaster;
	}
	public void setBroadCaster(int broadCaster) {
		this.broadCaster = broadCaster;
	}
	public boolean isSelf() {
		return isSelf;
	}
	public void setSelf(boolean isSelf) {
		this.isSelf = isSelf;
	}
	public String getTermId() {
		return termId;
	}
	public void setTermId(String termId) {
		this.termId = termId;
	}
	public String getParticipantName() {
		return participantName;
	}
	public void setParticipantName(String participantName) {
		this.participantName = participantName;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getMute() {
		return mute;
	}
	public void setMute(int mute) {
		this.mute = mute;
	}
	
}
