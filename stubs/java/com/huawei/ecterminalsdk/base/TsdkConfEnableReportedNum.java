// Stand-in for the conference SDK's Java layer (class TsdkConfEnableReportedNum), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Whether the attendee count is reported (set_config_param "confEnableReportedNum"). No caller reads a field of it.
 */
public class TsdkConfEnableReportedNum {
}
