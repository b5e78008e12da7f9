/*
 * Applies a video quality level to the terminal SDK: it sets the definition policy, maps the level
 * to a user-defined bandwidth, and mirrors the level into the app's stored config.
 */
package com.ralreria.cloudlink.utils;

import com.huawei.ecterminalsdk.base.TsdkUserDefBandwidthLevel;
import com.huawei.ecterminalsdk.models.TsdkManager;
import com.ralreria.cloudlink.common.CloudLinkData;

public class SDKUtils
{
    /**
     * 设置视频的画质
     * 
     * @param definition
     *            画质
     */
    public static void setVideoDefinition(int definition)
    {
        // While the SDK manager instance is null, nothing is updated, not even the stored config.
        if (TsdkManager.getInstance() != null)
        {
            TsdkManager.getInstance().setVideoDefinitionPolicy(definition);
            // Levels 1 and 3 both set 1024K, and level 2 sets 768K; any other value changes the
            // policy but leaves the bandwidth as it was.
            switch (definition)
            {
                case 1:
                    TsdkManager.getInstance()
                        .getCallManager()
                        .setUserDefBandwidth(TsdkUserDefBandwidthLevel.TSDK_E_USER_DEF_BANDWIDTH_1024K);
                    break;
                case 2:
                    TsdkManager.getInstance()
                        .getCallManager()
                        .setUserDefBandwidth(TsdkUserDefBandwidthLevel.TSDK_E_USER_DEF_BANDWIDTH_768K);
                    break;
                case 3:
                    TsdkManager.getInstance()
                        .getCallManager()
                        .setUserDefBandwidth(TsdkUserDefBandwidthLevel.TSDK_E_USER_DEF_BANDWIDTH_1024K);
                    break;
                default:
                    break;
            }
            // 同时更新一下当前配置
            if (CloudLinkData.getInstance().getHWConfig() != null)
            {
                CloudLinkData.getInstance().getHWConfig().setVideoDefinition(definition);
            }
        }
    }
}
