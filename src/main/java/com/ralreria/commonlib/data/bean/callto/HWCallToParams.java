/*
 * Plain carrier for the three strings a call on the HW path uses: server address, uuid and random.
 * Values are stored and returned unchanged and unchecked, and any field never set stays null.
 */
package com.ralreria.commonlib.data.bean.callto;

import com.ralreria.commonlib.data.bean.common.BaseCallToParams;

/**
 * <pre>
 *     desc   : 华为云会议呼叫参数
 * </pre>
 */
public class HWCallToParams extends BaseCallToParams {
    private String serverAddress;
    private String uuid;
    private String random;

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }
}
