/*
 * Holds the fields of one conference as plain mutable values: each setter stores its argument
 * unchanged and each getter returns it, with no parsing, validation or checks between fields.
 * String fields that were never set read as null, and mediatype reads as 0.
 */
package com.ralreria.mobilemeetingmgr.data.bean;

public class ConferDetail  {
    private String accountid;
    private String hostaccountname;
    private String confername;
    /**
     * Times are kept as text; nothing here parses them or checks that endtime follows starttime.
     */
    private String starttime;
    private String endtime;
    /**
     * realstarttime is a separate field from starttime, and neither is derived from the other.
     */
    private String realstarttime;
    /**
     * The four cloud fields are independent strings; setting one leaves the others as they were.
     */
    private String cloudName;
    private String cloudNumber;
    private String cloudPassword;
    private String cloudUrl;
    /**
     * The only int field; no range of values is enforced.
     */
    private int mediatype;
    private String accountname;
    private String conferid;
    private String confernumber;
    /**
     * Password strings are stored and returned exactly as given.
     */
    private String confpassword;
    private String liveAddress;
    /**
     * hostaccount and hostpassword are separate from accountid and accountname; no setter fills
     * one pair from the other.
     */
    private  String hostaccount;
    private  String hostpassword;

    /**
     * Each getter and setter touches only its own field.
     */
    public String getRealstarttime() {
        return realstarttime;
    }

    public void setRealstarttime(String realstarttime) {
        this.realstarttime = realstarttime;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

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

    public String getCloudPassword() {
        return cloudPassword;
    }

    public void setCloudPassword(String cloudPassword) {
        this.cloudPassword = cloudPassword;
    }

    public String getCloudUrl() {
        return cloudUrl;
    }

    public void setCloudUrl(String cloudUrl) {
        this.cloudUrl = cloudUrl;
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
