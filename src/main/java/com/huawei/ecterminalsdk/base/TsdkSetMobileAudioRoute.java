/*
 * Command object for tsdk_set_mobile_audio_route under code 67561, carrying one route index.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkSetMobileAudioRoute implements TsdkCmdBase {
    private int cmd = 67561;

    private String description = "tsdk_set_mobile_audio_route";

    static class Param {
        private int route;
    }

    private Param param = new Param();

    public TsdkSetMobileAudioRoute(TsdkMobileAuidoRoute route){
        // A null route leaves route at its default 0.
        if(route != null){
            param.route = route.getIndex();
        }
    }
}
