package com.ralreria.cloudlink.mmgr.bean;

import java.io.Serializable;

/**
 * The cloud conference linked to a meeting (conferDetail's cloudConfer): its name, number and join
 * link, shown in the meeting information and the invitation text.
 */
public class MMgrCloudConfer implements Serializable {
	private String cloudName;
	private String cloudNumber;
	private String cloudUrl;

	public String getCloudName() {
		return cloudName;
	}
	public void setCloudName(String cloudName) {
		this.cloudName = cloudName;
	}
	public String getCloudNumber() {
		return cloudNumber;
	}
	public void setCloudNumber(String cloudNumber) {
		this.cloudNumber = cloudNumber;
	}
	public String getCloudUrl() {
		return cloudUrl;
	}
	public void setCloudUrl(String cloudUrl) {
		this.cloudUrl = cloudUrl;
	}
}
