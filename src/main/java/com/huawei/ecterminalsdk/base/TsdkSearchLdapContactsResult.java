/*
 * Holds one page of LDAP search results as a contact list and a count, set through either
 * constructor or the setters.
 */
package com.huawei.ecterminalsdk.base;

import java.util.ArrayList;

/**
 * 搜索LDPA联系返回
 */
public class TsdkSearchLdapContactsResult {

    // 联系人列表
    private ArrayList<TsdkLdapContactsInfo> contactList;

    // 当前联系人数量
    private int currentCount;


    public TsdkSearchLdapContactsResult() {
    }

    public TsdkSearchLdapContactsResult(ArrayList<TsdkLdapContactsInfo> contactList, int currentCount) {
        this.contactList = contactList;
        this.currentCount = currentCount;
    }

    /**
     * The accessor names say LdapContactList though the field is contactList; currentCount is kept
     * apart and not derived from the list's size.
     */
    public ArrayList<TsdkLdapContactsInfo> getLdapContactList() {
        return contactList;
    }

    public void setLdapContactList(ArrayList<TsdkLdapContactsInfo> contactList) {
        this.contactList = contactList;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    @Override
    public String toString() {
        // The list is formatted through TsdkLogHelper.listMakeUp instead of its own toString.
        return "TsdkSearchLdapContactsResult{" +
                "contactList=" + TsdkLogHelper.listMakeUp(contactList) +
                ", currentCount=" + currentCount +
                '}';
    }
}
