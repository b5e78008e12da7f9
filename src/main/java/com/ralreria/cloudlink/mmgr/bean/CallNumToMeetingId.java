/*
 * Carries a single conference id string with a plain getter and setter.
 */
package com.ralreria.cloudlink.mmgr.bean;

public class CallNumToMeetingId {
	private String conferId;

	public String getConferId() {
		return conferId;
	}
	public void setConferId(String conferId) {
		this.conferId = conferId;
	}
}
