// Stand-in for the conference SDK's Java layer (class TsdkAnonymousCallParam), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Anonymous call number (set_config_param "anonymouscallnumber"). No caller reads a field of it.
 */
public class TsdkAnonymousCallParam {
}
