/*
 * Command object for tsdk_set_record_broadcast under code 68617, carrying a conference handle and
 * a record status index.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkSetRecordBroadcast implements TsdkCmdBase {
    private int cmd = 68617;

    private String description = "tsdk_set_record_broadcast";

    static class Param
    {
        private int confHandle;

        private int recordBroadcast;
    }

    private Param param = new Param();

    public TsdkSetRecordBroadcast(int confHandle, TsdkConfRecordStatus recordBroadcast)
    {
        param.confHandle = confHandle;
        // With a null status, recordBroadcast keeps its default 0 and only the handle is set.
        if (recordBroadcast != null){
            param.recordBroadcast = recordBroadcast.getIndex();
        }

    }
}
