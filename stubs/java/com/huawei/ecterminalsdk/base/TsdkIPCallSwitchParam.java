// Stand-in for the conference SDK's Java layer (class TsdkIPCallSwitchParam), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * IP call switch (set_config_param "ipCallSwitch"). No caller reads a field of it.
 */
public class TsdkIPCallSwitchParam {
}
