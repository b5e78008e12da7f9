// Stand-in for the conference SDK's Java layer (class TsdkAudioDeviceSwitchParam), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Advanced audio settings (set_config_param "audioAdvanceParam"). No caller reads a field of it.
 */
public class TsdkAudioDeviceSwitchParam {
}
