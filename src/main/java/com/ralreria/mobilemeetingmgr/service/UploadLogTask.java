/*
 * Reads log data starting from the last stored read position, Base64-encodes it and sends it to
 * the server through a lazily created user mode. It returns early without uploading when no host
 * is set or the log can't be read. Only the success callback advances the stored read position, so
 * after a failed upload the next run resends the same data.
 */
package com.ralreria.mobilemeetingmgr.service;

import android.text.TextUtils;

import com.ralreria.commonlib.data.callback.InfoCallback;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.utils.log.LogUtil;
import com.ralreria.commonlib.utils.string.Base64Utils;
import com.ralreria.mobilemeetingmgr.data.mode.IUserMode;
import com.ralreria.mobilemeetingmgr.data.mode.impl.UserMode;

public class UploadLogTask implements Runnable
{
    private static final String TAG = "UploadLogTask";

    private IUserMode mUserMode;

    @Override
    public void run ()
    {
        // A missing host ends the run before any log is read, so the read position stays where it
        // was.
        if (TextUtils.isEmpty(CommonData.getInstance().getHost()))
        {
            //未设置地址不上传
            LogUtil.w(TAG, "Failed to upload log: server address is not set");
            return;
        }
        String logData = LogUtil.readLog(LogUtil.getLastReadFileSize());
        if (logData == null)
        {
            LogUtil.w(TAG, "Failed to read log.");
            return;
        }
        logData = Base64Utils.encodeToString(logData);
        // Created on the first run and reused on later runs of the same task instance.
        if (mUserMode == null)
        {
            mUserMode = new UserMode();
        }
        mUserMode.uploadLog(logData, new InfoCallback<Integer>() {
            @Override
            public void onSuccess (Integer data)
            {
                // The size reached by the last read becomes the start offset for the next readLog
                // call.
                LogUtil.setLastReadFileSize(LogUtil.getReadFileSize());
                LogUtil.i(TAG, "Log upload successful.");
            }

            @Override
            public void onError (int errorCode, String errorMessage)
            {
                LogUtil.e(TAG, "Log upload error:" + errorMessage);
            }
        });
    }
}
