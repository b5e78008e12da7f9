/*
 * Requests the device list for one device type. The constructor stores the type's index in the
 * parameter block, and the nested Response mirrors the reply: a result code plus a count and a
 * list of device entries.
 */
package com.huawei.ecterminalsdk.base;

import java.util.List;

public class TsdkGetDevices implements TsdkCmdBase {
    private int cmd = 67550;
    private String description = "tsdk_get_devices";
    private Param param = new Param();

    static class Param {

        private int deviceType;

        Param() {
        }
    }

    public TsdkGetDevices(TsdkDeviceType value) {
        // A null type is skipped rather than dereferenced, leaving deviceType at its default 0.
        if (null != value) {
            this.param.deviceType = value.getIndex();
        }
    }

    public class Response {

        /**
         * 返回值
         */
        public int result;

        /**
         * 返回参数
         */
        public RspParam param;

        public class RspParam {
            /**
             * 设备数量
             */
            public int num;

            /**
             * 设备信息
             */
            public List<TsdkDeviceInfo> deviceInfo;
        }
    }
}
