/*
 * Holds one meeting's account, host, conference number and password, schedule times and live
 * settings as plain fields, with getters and setters that store and return values unchanged. Times
 * are kept as strings and nothing here parses, checks or relates them, so starttime, realstarttime
 * and endtime can hold any text the caller sets. The class is Serializable and every field is a
 * String or int, so an instance can go through standard Java serialization as a whole.
 */
package com.ralreria.cloudlink.mmgr.bean;

import java.io.Serializable;

public class MMgrMeeting implements Serializable {
/**
 * Fixed explicitly so serialized instances stay readable after edits to the class, as long as the
 * field layout stays compatible; changing this value makes data serialized earlier fail to
 * deserialize.
 */
private static final long serialVersionUID = 5987834L;
	private String accountid;
	private String hostaccountname;
	private String conferid;
	private String confername;	
	private String starttime;
	private String realstarttime;
	private String endtime;
	/**
	 * The int fields mediatype, status and livetype default to 0 until set, so a stored 0 cannot
	 * be told apart from a value that was never set.
	 */
	private int mediatype;
	private String accountname;
	private String hostaccount;
	private String hostpassword;
	private String confernumber;
	private String confpassword;
	private int status;
	private int livetype;
	private String liveLink;
	
	public String getRealstarttime() {
		return realstarttime;
	}
	public void setRealstarttime(String realstarttime) {
		this.realstarttime = realstarttime;
	}
	public String getLiveLink() {
		return liveLink;
	}
	public void setLiveLink(String liveLink) {
		this.liveLink = liveLink;
	}
	public int getLivetype() {
		return livetype;
	}
	public void setLivetype(int livetype) {
		this.livetype = livetype;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getAccountid() {
		return accountid;
	}
	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}
	public String getHostaccountname() {
		return hostaccountname;
	}
	public void setHostaccountname(String hostaccountname) {
		this.hostaccountname = hostaccountname;
	}
	public String getConfername() {
		return confername;
	}
	public void setConfername(String confername) {
		this.confername = confername;
	}
	public String getStarttime() {
		return starttime;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public int getMediatype() {
		return mediatype;
	}
	public void setMediatype(int mediatype) {
		this.mediatype = mediatype;
	}
	public String getAccountname() {
		return accountname;
	}
	public void setAccountname(String accountname) {
		this.accountname = accountname;
	}
	public String getConferid() {
		return conferid;
	}
	public void setConferid(String conferid) {
		this.conferid = conferid;
	}
	public String getConfernumber() {
		return confernumber;
	}
	public void setConfernumber(String confernumber) {
		this.confernumber = confernumber;
	}
	public String getConfpassword() {
		return confpassword;
	}
	public void setConfpassword(String confpassword) {
		this.confpassword = confpassword;
	}
	public String getHostaccount() {
		return hostaccount;
	}
	public void setHostaccount(String hostaccount) {
		this.hostaccount = hostaccount;
	}
	public String getHostpassword() {
		return hostpassword;
	}
	public void setHostpassword(String hostpassword) {
		this.hostpassword = hostpassword;
	}

}
