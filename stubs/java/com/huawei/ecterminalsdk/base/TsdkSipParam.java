// Stand-in for the conference SDK's Java layer (class TsdkSipParam), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * SIP settings (set_config_param "sipport"). No caller reads a field of it.
 */
public class TsdkSipParam {
}
