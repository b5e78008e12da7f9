/*
 * Shows the incoming-call notification for a one-to-one or meeting call, then starts the default
 * ringtone and wakes the device.
 */
package com.ralreria.cloudlink.utils;

import android.content.Intent;

import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.bean.CallInfo;
import com.ralreria.cloudlink.common.CloudLinkData;
import com.ralreria.cloudlink.manager.call.CallMgr;
import com.ralreria.cloudlink.module.ui.CallIncomingActivity;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.utils.app.AppUtils;
import com.ralreria.commonlib.utils.app.NotifyUtils;

public class NotifyToUtils
{
    
    private NotifyToUtils()
    {
        throw new UnsupportedOperationException("u can't initialize me...");
    }
    
    /**
     * 展示点对点电话和视频通知Notify
     * 
     * @param tickerText
     *            notify ticker文本
     * @param callInfo
     *            来电信息
     */
    public static void showCallPointNotify(String tickerText, CallInfo callInfo)
    {
        String scrContent;
        // Picks one of four texts by whether the call is a meeting and whether it has video.
        if (callInfo.isMeeting())
        {
            scrContent = callInfo.isVideoCall() ? AppContext.getString(R.string.cloudLink_meeting_wantToVideoMeeting)
                : AppContext.getString(R.string.cloudLink_meeting_wantToCallMeeting);
        }
        else
        {
            scrContent = callInfo.isVideoCall() ? AppContext.getString(R.string.cloudLink_meeting_wantToVideo)
                : AppContext.getString(R.string.cloudLink_meeting_wantToCall);
        }
        
        // 跳转到来电界面
        Intent intent = new Intent(AppContext.getContext(), CallIncomingActivity.class);
        // NEW_TASK is needed to launch from the application context rather than from an Activity;
        // EXCLUDE_FROM_RECENTS keeps the incoming-call screen out of the recent tasks list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // The CallInfo travels as an extra under ParamsConst.CALL_INFO for CallIncomingActivity to
        // read.
        intent.putExtra(ParamsConst.CALL_INFO, callInfo);
        NotifyUtils.showCommonNotify(AppContext.getContext(),
            R.string.cloudLink_meeting_wantToVideoMeeting,
            tickerText,
            scrContent,
            intent);
        // Ringing starts right after the notification, using the default ringtone path from
        // CloudLinkData.
        CallMgr.getInstance().startPlayRingingTone(CloudLinkData.getInstance().getRingingPathDef());
        AppUtils.wakeUp();
    }
}
