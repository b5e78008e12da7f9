/*
 * Holds the conditions for one LDAP contact search: keyword, base DN, sort attribute, scope flag,
 * page size and paging cookies. Values come in through the full constructor or the setters and are
 * stored as given, with no range or null checks, and the cookie list is kept by reference rather
 * than copied. An instance is handed to TsdkSearchLdapContacts, and its cookie list shares its
 * element type with the pageCookie of TsdkOnEvtSearchLdapContactsResult.
 */
package com.huawei.ecterminalsdk.base;

import java.util.ArrayList;

/**
 * LDAP搜索联系人的搜索条件
 */
public class TsdkSearchLdapContactsParam {

    // 搜索关键字符
    private String keywords;
    // 父标识名称
    private String currentBaseDN;
    // 联系人属性
    private String sortAttribute;
    // 0 - 子树模式
    // 1 - 单层模式
    private int searchSingleLevel;
    // 显示联系人的数量
    private int pageSize;
    // 游标的长度，即游标数目
    private int cookieLength;
    // 游标列表
    private ArrayList<TsdkPageCookieData> pageCookie;

    /**
     * Leaves every field at its default, 0 or null, until the setters fill it in.
     */
    public TsdkSearchLdapContactsParam() {
    }

    /**
     * Arguments map one to one onto fields in declaration order; searchSingleLevel is not limited
     * to 0 or 1 here.
     */
    public TsdkSearchLdapContactsParam(String keywords, String currentBaseDN, String sortAttribute,
            int searchSingleLevel, int pageSize, int cookieLength, ArrayList<TsdkPageCookieData> pageCookie) {
        this.keywords = keywords;
        this.currentBaseDN = currentBaseDN;
        this.sortAttribute = sortAttribute;
        this.searchSingleLevel = searchSingleLevel;
        this.pageSize = pageSize;
        this.cookieLength = cookieLength;
        this.pageCookie = pageCookie;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getCurrentBaseDN() {
        return currentBaseDN;
    }

    public void setCurrentBaseDN(String currentBaseDN) {
        this.currentBaseDN = currentBaseDN;
    }

    public String getSortAttribute() {
        return sortAttribute;
    }

    public void setSortAttribute(String sortAttribute) {
        this.sortAttribute = sortAttribute;
    }

    public int getSearchSingleLevel() {
        return searchSingleLevel;
    }

    public void setSearchSingleLevel(int searchSingleLevel) {
        this.searchSingleLevel = searchSingleLevel;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCookieLength() {
        return cookieLength;
    }

    /**
     * cookieLength is set apart from pageCookie, so keeping it equal to the list's size is left to
     * the caller.
     */
    public void setCookieLength(int cookieLength) {
        this.cookieLength = cookieLength;
    }

    public ArrayList<TsdkPageCookieData> getPageCookie() {
        return pageCookie;
    }

    public void setPageCookie(ArrayList<TsdkPageCookieData> pageCookie) {
        this.pageCookie = pageCookie;
    }

    @Override
    public String toString() {
        // keywords and currentBaseDN go through the sensitive-info filter, sortAttribute prints
        // raw, and pageCookie is left out.
        return "TsdkSearchLdapContactsParam{" +
                "keywords='" + TsdkLogHelper.sensitiveInfoFilter(keywords).get() + '\'' +
                ", currentBaseDN='" + TsdkLogHelper.sensitiveInfoFilter(currentBaseDN).get() + '\'' +
                ", sortAttribute='" + sortAttribute + '\'' +
                ", searchSingleLevel=" + searchSingleLevel +
                ", pageSize=" + pageSize +
                ", cookieLength=" + cookieLength +
                '}';
    }
}
