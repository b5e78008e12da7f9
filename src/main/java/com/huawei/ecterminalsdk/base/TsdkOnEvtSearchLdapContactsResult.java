/*
 * Carries the outcome of an LDAP contact search: the inherited notify code and description from
 * TsdkNotifyBase, plus a public Param bundling the found contacts, the result and reason codes,
 * the paging cookies and a sequence number. Both param and every Param field are public and also
 * have accessors, so code may use either route; the getters hand back the same objects, not
 * copies, so changes to a returned list show up here. The pageCookie list has the same element
 * type as the one in TsdkSearchLdapContactsParam.
 */
package com.huawei.ecterminalsdk.base;

import java.util.ArrayList;

/**
 * 查询LDAP联系人回调
 */
public class TsdkOnEvtSearchLdapContactsResult extends TsdkNotifyBase {

    // Nofify回调内容
    public Param param;

    public static class Param {
        // 通讯录联系人
        public TsdkSearchLdapContactsResult searchResultData;
        // 结果原因码
        public int resultCode;
        // 有关结果的说明字符串
        public String reasonDescription;
        // 搜索结果
        public int result;
        // 游标的长度，即游标数目
        public int cookieLen;
        // 游标列表
        public ArrayList<TsdkPageCookieData> pageCookie;
        // 搜索的事务标识
        public int seqNo;

        public TsdkSearchLdapContactsResult getSearchResultData() {
            return searchResultData;
        }

        public void setSearchResultData(TsdkSearchLdapContactsResult searchResultData) {
            this.searchResultData = searchResultData;
        }

        public String getReasonDescription() {
            return reasonDescription;
        }

        public void setReasonDescription(String reasonDescription) {
            this.reasonDescription = reasonDescription;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public int getResultCode() {
            return resultCode;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        /**
         * cookieLen is its own int, not computed from pageCookie, so nothing here keeps the two in
         * step.
         */
        public int getCookieLen() {
            return cookieLen;
        }

        public void setCookieLen(int cookieLen) {
            this.cookieLen = cookieLen;
        }

        public ArrayList<TsdkPageCookieData> getPageCookie() {
            return pageCookie;
        }

        public void setPageCookie(ArrayList<TsdkPageCookieData> pageCookie) {
            this.pageCookie = pageCookie;
        }

        public int getSeqNo() {
            return seqNo;
        }

        public void setSeqNo(int seqNo) {
            this.seqNo = seqNo;
        }

        @Override
        public String toString() {
            // cookieLen and pageCookie are left out of this string, so a logged result does not
            // show paging state; searchResultData is null-checked first.
            return "{" +
                    "searchResultData=" + (searchResultData == null ? "null" : searchResultData.toString()) +
                    ", reasonDescription='" + reasonDescription + '\'' +
                    ", result=" + result +
                    ", resultCode=" + resultCode +
                    ", seqNo=" + seqNo +
                    '}';
        }
    }
}
