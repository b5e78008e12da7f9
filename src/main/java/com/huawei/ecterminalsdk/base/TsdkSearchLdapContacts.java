/*
 * Wraps a TsdkSearchLdapContactsParam in an LDAP search command with a fixed code and tag, storing
 * the condition object itself rather than a copy.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 查询LDAP联系人
 */
public class TsdkSearchLdapContacts implements TsdkCmdBase {

    public TsdkSearchLdapContacts(TsdkSearchLdapContactsParam searchConditionParam) {
        // A null condition is stored as is.
        this.param.searchConditionParam = searchConditionParam;
    }

    /**
     * 指令
     */
    private int cmd = 72537;

    /**
     * 指令行为标记
     */
    private String description = "tsdk_ldap_search";

    /**
     * 输入参数
     */
    private Param param = new Param();

    static class Param {

        /**
         * LDAP搜索联系人的搜索条件
         */
        private TsdkSearchLdapContactsParam searchConditionParam;
    }
}
