/*
 * Opens an external video-call app through a deep link chosen by type: 1, 2 or 3, with any other
 * type rejected. Each branch first checks that the app's package is installed and that
 * callToParams is the matching subclass. It then builds the link from the parameters, and an
 * ACTION_VIEW intent hands the link to the system. Every failure calls UIHandler.onError and
 * returns early. Success is reported only after startActivity returns.
 */
package com.ralreria.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.ralreria.commonlib.base.api.ApiCallback;
import com.ralreria.commonlib.base.utils.UIHandler;
import com.ralreria.commonlib.data.bean.callto.HWCallToParams;
import com.ralreria.commonlib.data.bean.callto.PolyCallToParams;
import com.ralreria.commonlib.data.bean.callto.XyCallToParams;
import com.ralreria.commonlib.data.bean.common.BaseCallToParams;
import com.ralreria.commonlib.utils.app.PackageUtils;
import com.ralreria.commonlib.utils.log.LogUtil;
import com.ralreria.commonlib.utils.string.Base64Utils;

public class SchemeUtils
{
	private final static String TAG = "SchemeUtils";
	/**
	 * The package names are used only to check that an app is installed; the link itself is opened
	 * by whatever app handles its scheme.
	 */
	public final static String   POLY_COM_PACKAGE_NAME = "com.polycom.cmad.mobile.android.phone";
	public final static String	 HW_PACKAGE_NAME       = "com.isoftstone.cloundlink";
	public final static String   XY_PACKAGE_NAME       = "com.ainemo.dragoon";

	private SchemeUtils()
	{
		// Throwing here blocks creation even through reflection, so the class is used only through
		// its static method.
		throw new UnsupportedOperationException("u can't initialize me...");
	}

	/**
	 * 视频通话，需要安装poly等视频APP
	 */
	public static void callTo(Context context, BaseCallToParams callToParams, int type,
							  ApiCallback callback)
	{
		// Null checks come first, so the branches below can use context and callToParams freely.
		if (context == null)
		{
			UIHandler.onError(callback, -1, "context must be not null.");
			LogUtil.e(TAG, "callTo>> context is null.");
			return;

		}
		if (callToParams == null)
		{
			UIHandler.onError(callback, -1, "callToParams must be not null.");
			LogUtil.e(TAG, "callTo>> callToParams is null.");
			return;

		}
		// Every supported branch assigns linkUrl and any other type returns, so it is never parsed
		// while empty.
		String linkUrl = "";
		if (2 == type) //poly
		{
			PackageInfo polyPackageInfo = PackageUtils.getPackageInfo(context, POLY_COM_PACKAGE_NAME);
			boolean isInstall = polyPackageInfo != null;
			//未安装poly app
			if (!isInstall)
			{
				UIHandler.onError(callback, -1, "未找到PolyCom视频APP,请先安装.");
				LogUtil.e(TAG, "callTo>> not found polyCom RPM.");
				return;
			}
			if (!(callToParams instanceof PolyCallToParams))
			{
				LogUtil.e(TAG, "callTo>> BaseCallToParams is Wrong type.");
				UIHandler.onError(callback, -1, "BaseCallToParams is Wrong type.");
				return;
			}
			PolyCallToParams polyCallToParams = (PolyCallToParams) callToParams;
			String polyVersionName = polyPackageInfo.versionName;
			String[] versionTemps = polyVersionName.split("\\.");
			int versionLength = versionTemps.length;
			// The major part is the first part and the minor part the second, 0 when missing. "3.8"
			// and "3.8.1" give major 3 and minor 8, which is accepted; "3.7.2" is rejected. A
			// non-numeric part throws NumberFormatException out of callTo.
			int mainVersion = versionLength > 0 ? Integer.parseInt(versionTemps[0]) : 0;
			int subVersion = versionLength > 1 ? Integer.parseInt(versionTemps[1]) : 0;
			// The non-short-circuit | and & evaluate both sides, which gives the same result as ||
			// and && for these plain booleans.
			if (mainVersion < 3 | (mainVersion == 3 & subVersion <= 7)) //版本过低
			{
				UIHandler.onError(callback, -1, "请安装Polycom3.7及以上版本的视频APP");
				LogUtil.e(TAG, "callTo>> polyCom RPM is not supported.RPM version need above 3.7.");
				return;
			}
			LogUtil.i(TAG, "callTo>> callToParams:" + polyCallToParams.toString());
			String password = polyCallToParams.getPassword();
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("callto:");
			// For protocol "1", server "S", prefix "P", number "123" and password "9" give
			// "callto:S##P123*9".
			if ("1".equals(polyCallToParams.getProtocol()))
			{
				stringBuilder.append(polyCallToParams.getServerUrl());
				stringBuilder.append("##");
				stringBuilder.append(polyCallToParams.getGkprefix());
				stringBuilder.append(polyCallToParams.getCallNumber());
				if (!TextUtils.isEmpty(password))
				{
					stringBuilder.append("*");
					stringBuilder.append(polyCallToParams.getPassword());
				}

			}
			else
			{
				// In the other branch the target is the routing name when the SMC type is "RMX",
				// otherwise the call number, so "123", "S" and "9" give "callto:123@S#9".
				if ("RMX".equals(polyCallToParams.getSMCType()))
				{
					stringBuilder.append(polyCallToParams.getRoutingName());
				}
				else
				{
					stringBuilder.append(polyCallToParams.getCallNumber());
				}
				stringBuilder.append("@");
				stringBuilder.append(polyCallToParams.getServerUrl());
				if (!TextUtils.isEmpty(password))
				{
					stringBuilder.append("#");
					stringBuilder.append(polyCallToParams.getPassword());
				}
			}
			linkUrl = stringBuilder.toString();

		} //小鱼易连
		else if (1 == type)
		{
			boolean isInstall = PackageUtils.getPackageInfo(context, XY_PACKAGE_NAME)
											!= null;
			//未安装易连app
			if (!isInstall)
			{
				UIHandler.onError(callback, -1, "未找到小鱼易连app，请先安装");
				LogUtil.e(TAG, "callTo>>  not found xy link app.");
				return;
			}
			if (!(callToParams instanceof XyCallToParams))
			{
				LogUtil.e(TAG, "callTo>> BaseCallToParams is Wrong type.");
				UIHandler.onError(callback, -1, "BaseCallToParams is Wrong type.");
				return;
			}
			XyCallToParams xyCallToParams = (XyCallToParams) callToParams;

			LogUtil.i(TAG, "callTo>>  callToParams:" + xyCallToParams.toString());

			StringBuilder stringBuilder = new StringBuilder();
			// The private flag only selects the link scheme; the parameters are built the same
			// way.
			if (xyCallToParams.isPrivate())
				stringBuilder.append("xylink-private://joinMeeting?");
			else
				stringBuilder.append("xylink://joinMeeting?");
			// The base link carries the "?" that opens the query, and every parameter after the
			// number is joined with "&".
			if(!TextUtils.isEmpty(xyCallToParams.getCallNumber()))
			{
				stringBuilder.append("number=");
				stringBuilder.append(xyCallToParams.getCallNumber());
			}
			if(!TextUtils.isEmpty(xyCallToParams.getMeetingName()))
			{
				stringBuilder.append("&topic=");
				// The topic, password and display name are Base64-encoded with Base64Utils, while
				// the number is appended as it is.
				stringBuilder.append(Base64Utils.encodeToString(xyCallToParams.getMeetingName()));
			}
			if(!TextUtils.isEmpty(xyCallToParams.getPassword()))
			{
				stringBuilder.append("&pwd=");
				stringBuilder.append(Base64Utils.encodeToString(xyCallToParams.getPassword()));
			}
			if (!TextUtils.isEmpty(xyCallToParams.getDisplayName()))
			{
				stringBuilder.append("&displayName=");
				stringBuilder.append(Base64Utils.encodeToString(xyCallToParams.getDisplayName()));
			}

			// The three flags are always appended, written by StringBuilder as "true" or "false".
			stringBuilder.append("&autoAudioMute=");
			stringBuilder.append(xyCallToParams.isMuteAudio());
			stringBuilder.append("&autoVideoMute=");
			stringBuilder.append(xyCallToParams.isMuteVideo());
			stringBuilder.append("&quitWhenCallFinish=");
			stringBuilder.append(xyCallToParams.isQuitWhenCallFinish());
			linkUrl = stringBuilder.toString();
		}
		//华为云会议,需要安装华为云会议APP
		else if (3 == type)
		{
			boolean isInstall= PackageUtils.getPackageInfo(context, HW_PACKAGE_NAME)
										 != null;
			//未安装华为云会议
			if (!isInstall)
			{
				// This branch reports a missing app with code -500, where the other branches use
				// -1.
				UIHandler.onError(callback, -500, "未找到HW cloud link视频APP,请先安装.");
				LogUtil.e(TAG, "callTo>> not found HW cloud link.");
				return;
			}
			if (!(callToParams instanceof HWCallToParams))
			{
				LogUtil.e(TAG, "callTo>> BaseCallToParams is Wrong type.");
				UIHandler.onError(callback, -1, "BaseCallToParams is Wrong type.");
				return;
			}
			HWCallToParams hwCallToParams = (HWCallToParams) callToParams;
			LogUtil.i(TAG, "callTo>>  callToParams:" + hwCallToParams.toString());
			//拼接url
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("hwcloudlink://kitsoftclient/page/link?");
			// The server address and uuid are put into site_url unencoded, so that value carries
			// its own scheme and path inside the query.
			stringBuilder.append("site_url=https://");
			stringBuilder.append(hwCallToParams.getServerAddress());
			stringBuilder.append("/conf-portal/online/conferences/");
			stringBuilder.append(hwCallToParams.getUuid());
			stringBuilder.append("&random=");
			stringBuilder.append(hwCallToParams.getRandom());
			stringBuilder.append("&version=");
			// The version parameter is always the fixed value "3".
			stringBuilder.append("3"); //版本号
			linkUrl = stringBuilder.toString();
		}
		else
		{
			// Any type other than 1, 2 or 3 ends here.
			UIHandler.onError(callback, -1, "this is not supported");
			LogUtil.i(TAG, "callTo>>" + type + " is not supported.");
			return;

		}

		//由系统按链接协议打开对应的视频通话APP
		Uri intentUri = Uri.parse(linkUrl);
		// Uri.parse does not check the link, and startActivity throws ActivityNotFoundException
		// when no app handles the scheme, so onSuccess is then not reached.
		Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
		// FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, and
		// starting an activity from such a context requires it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		// Success means only that the intent was handed to the system, not that a call was joined.
		UIHandler.onSuccess(callback);
		//链接中可能带有会议密码，只记录协议
		LogUtil.i(TAG, "callTo>>  link scheme:" + intentUri.getScheme());

	}
}
