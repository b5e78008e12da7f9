/*
 * Keeps the signed-in account state as a lazily created singleton and turns terminal SDK login
 * results into app callbacks. login and logout go to the SDK login manager; on a return of 0,
 * login makes a fresh User, while logout sets both the User and userInfoParam to null. The handle
 * methods take SDK result objects, fill the User, save values through HWConfigUtils, and report
 * outcomes to SDKCallBack. For forced logout and failed auth refresh they instead post an APIEvent
 * on the default EventBus. mIsFirstChangePwd links handleLogoutFirstChangePwd to a later
 * handleLoginFailed.
 */
package com.ralreria.cloudlink.manager.login;

import com.huawei.ecterminalsdk.base.TsdkForceLogoutInfo;
import com.huawei.ecterminalsdk.base.TsdkLoginFailedInfo;
import com.huawei.ecterminalsdk.base.TsdkLoginParam;
import com.huawei.ecterminalsdk.base.TsdkLoginSuccessInfo;
import com.huawei.ecterminalsdk.base.TsdkLogoutSuccessInfo;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLoginGetUserInfoResult;
import com.huawei.ecterminalsdk.base.TsdkServiceAccountType;
import com.huawei.ecterminalsdk.base.TsdkTerminalLocalName;
import com.huawei.ecterminalsdk.base.TsdkUserInfoParam;
import com.huawei.ecterminalsdk.base.TsdkVoipAccountInfo;
import com.huawei.ecterminalsdk.models.TsdkCommonResult;
import com.huawei.ecterminalsdk.models.TsdkManager;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.bean.User;
import com.ralreria.cloudlink.common.CloudLinkData;
import com.ralreria.cloudlink.common.SDKCallBack;
import com.ralreria.cloudlink.utils.HWConfigUtils;
import com.ralreria.cloudlink.utils.SDKUtils;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.data.bean.event.APIEvent;
import com.ralreria.commonlib.utils.string.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class LoginMgr {
	/**
	 * volatile so that the double-checked read in getInstance sees a fully built instance.
	 */
	private static volatile LoginMgr instance;
	/**
	 * Set true by handleLoginSuccess and false by handleLogoutSuccess, or set directly through
	 * setLogin. logout() leaves it unchanged.
	 */
	private boolean mIsLogin = false;
	/**
	 * One-shot flag: set by handleLogoutFirstChangePwd and cleared the first time
	 * handleLoginFailed uses it.
	 */
	private boolean mIsFirstChangePwd = false;
	/**
	 * Replaced on each successful login and null after a successful logout. handleLoginSuccess,
	 * handleVoipAccountStatus and handleGetUserInfoResult dereference it, so they need a login
	 * since the last successful logout.
	 */
	private User mUser;
	/**
	 * Keeps the last user-info param even when that result's reasonCode is non-zero; a successful
	 * logout clears it.
	 */
	public TsdkUserInfoParam userInfoParam;

	private LoginMgr() {
		mUser = new User();
	}

	public static LoginMgr getInstance() {
		if (instance == null) {
			// The lock is taken on User.class, so any other code that locks User.class contends
			// with this.
			synchronized (User.class) {
				if (instance == null) {
					instance = new LoginMgr();
				}
			}
		}

		return instance;
	}

	public User getUser() {
		return mUser;
	}

	public boolean isLogin() {
		return mIsLogin;
	}

	public void setLogin(boolean isLogin) {
		this.mIsLogin = isLogin;
	}

	public synchronized int login(TsdkLoginParam param) {
		int ret = TsdkManager.getInstance().getLoginManager().login(param);
		// Only a return of 0 replaces the User; on a non-zero return the previous account data
		// stays.
		if (ret == 0) {
			mUser = new User();//清空之前的登录账号数据
		}
		return ret;
	}

	public synchronized int logout() {
		// Without an SDK manager this returns 0, the value a successful logout returns, and leaves
		// mUser and userInfoParam untouched.
		if (TsdkManager.getInstance() == null) {
			return 0;
		}
		int ret = TsdkManager.getInstance().getLoginManager().logout();
		if (ret == 0) {
			userInfoParam = null;
			mUser = null;//移除User对象，使未登录时该对象无效
		}
		return ret;
	}

	// 登录成功
	public void handleLoginSuccess(int notifyId, TsdkServiceAccountType serviceAccountType, TsdkLoginSuccessInfo info) {
		// The flag is set for every account type, but the User and saved config fields below are
		// filled only for the VoIP type.
		mIsLogin = true;
		mUser.setUserId(notifyId);
		if (TsdkServiceAccountType.TSDK_E_VOIP_SERVICE_ACCOUNT == serviceAccountType) {
			mUser.setServiceType(info.getLoginServerType());
			mUser.setUserType(info.getUserType());
			HWConfigUtils.putString("user_type", info.getUserType());
			HWConfigUtils.putInt("service_type", info.getLoginServerType());
			// 按账号读取视频清晰度配置
			int videoDefinition = HWConfigUtils.getInt(HWConfigUtils.getLoginAccount()
					+ "video_definition", CloudLinkData.getInstance().getHWConfig().getVideoDefinition());
			// The key is the login account followed by "video_definition", so account "u1" reads
			// "u1video_definition". When that key is absent, the global config default is used.
			SDKUtils.setVideoDefinition(videoDefinition);
			SDKCallBack.getInstance().loginSuccess();
		}
	}

	// 登录失败
	public void handleLoginFailed(TsdkLoginFailedInfo info) {
		// Each listed reason code maps to one localized string; any other code gets the generic
		// failure text.
		String msg = "";
		switch (info.getReasonCode()) {
		case 33554454:
			// SDK无法发现可用的接入服务器
			msg = AppContext.getString(R.string.cloudLink_login_searchServerFail);
			break;
		case 33554448:
			// 登录服务异常
			msg = AppContext.getString(R.string.cloudLink_login_serviceError);
			break;
		case 50331749:
			// The first failure with this code after handleLogoutFirstChangePwd shows the
			// first-change text and clears the flag. Later failures show the password-error text.
			if (mIsFirstChangePwd) {
				msg = AppContext.getString(R.string.cloudLink_login_firstChangePwd);
				mIsFirstChangePwd = false;
			} else {
				msg = AppContext.getString(R.string.cloudLink_login_loginPassError);
			}
			break;
		case 50331762:
			msg = AppContext.getString(R.string.cloudLink_login_loginRepeat);
			break;
		case 33554482:
			msg = AppContext.getString(R.string.cloudLink_login_err_32);
			break;
		case 33554441:
		case 50331659:
		case 50331754:
			msg = AppContext.getString(R.string.cloudLink_login_loginTimeOut);
			break;
		case 33554444:
			msg = AppContext.getString(R.string.cloudLink_dnsError);
			break;
		case 33554466:
			// 剩余重试次数为0时提示失败，否则提示剩余次数
			if (info.getResidualRetryTimes() == 0) {
				msg = AppContext.getString(R.string.cloudLink_mine_loginFailZero);
			} else {
				// For example, with 3 retries left the message is the Index1 text, then "3", then
				// the Index2 text.
				msg = AppContext.getString(R.string.cloudLink_mine_loginFailIndex1) + info.getResidualRetryTimes()
						+ AppContext.getString(R.string.cloudLink_mine_loginFailIndex2);
			}
			break;
		case 33554449:
		case 33554467:
			msg = AppContext.getString(R.string.cloudLink_login_accountLocked);
			break;
		case 33554457:
			// 账号已经被锁定
			if (info.getResidualRetryTimes() == 0) {
				msg = AppContext.getString(R.string.cloudLink_login_accountLocked);
			} else {
				msg = AppContext.getString(R.string.cloudLink_login_loginFail);
			}
			break;

		case 33554487:
			msg = AppContext.getString(R.string.cloudLink_login_error_2037);
			break;

		default:
			msg = AppContext.getString(R.string.cloudLink_login_loginFail);
			break;
		}

		SDKCallBack.getInstance().loginFail(info.getReasonCode(), msg);
	}

	// 处理SDK推送VoIP账号状态
	public void handleVoipAccountStatus(TsdkVoipAccountInfo info) {
		String number = info.getNumber();
		String account = info.getAccount();

		mUser.setAccount(account);
		mUser.setTerminal(number);
		// The display name starts as the account and is replaced with the user name when
		// handleGetUserInfoResult gets a successful result.
		mUser.setDisplayName(account);
		HWConfigUtils.putString("login_account", account);
		HWConfigUtils.putString("mine_user_name", account);
		HWConfigUtils.putString("sipnumber", number);

	}

	// 处理已登出
	public void handleLogoutSuccess(TsdkServiceAccountType serviceAccountType, TsdkLogoutSuccessInfo info) {
		mIsLogin = false;
		// A non-null info is reported through logoutFail, with the account type's index as the
		// code and the disconnection text; a null info counts as logout success.
		if (info != null) {
			String errorCode = AppContext.getString(R.string.cloudLink_loginout_disconnection);
			SDKCallBack.getInstance().logoutFail(serviceAccountType.getIndex(), errorCode);
		} else {
			SDKCallBack.getInstance().logoutSuccess();
		}
	}

	// 初始密码修改登录
	public void handleLogoutFirstChangePwd(TsdkCommonResult result) {
		// Set before the failure callback so that the next handleLoginFailed that hits the
		// password case shows the first-change text.
		mIsFirstChangePwd = true;
		SDKCallBack.getInstance().loginFail(result.getResult(),
				AppContext.getString(R.string.cloudLink_login_firstChangePwd));
	}

	/**
	 * 账号被强制下线
	 */
	public void handleForceLogout(TsdkForceLogoutInfo info) {
		// Clears the user state first (when the SDK accepts the logout), and only then posts the
		// event.
		logout();

		String error = "";
		// A reason other than 0, 1 or 2 leaves the message empty, but the event is still posted
		// with the raw reason.
		switch (info.getReason()) {
		case 1:
			error = AppContext.getString(R.string.cloudLink_theAccountIsStoppedByTheServer);
			break;
		case 2:
			error = AppContext.getString(R.string.cloudLink_accountExpired);
			break;
		case 0:
			error = AppContext.getString(R.string.cloudLink_login_loginRepeat);
			break;
		default:
			break;
		}

		APIEvent eventInfo = new APIEvent();
		eventInfo.setCode(info.getReason());
		eventInfo.setMsg(error);
		// Forced logout and refresh failure both use event type 1. The code tells them apart: the
		// SDK reason here, and -1 for a refresh failure.
		eventInfo.setEventType(1);
		EventBus.getDefault().post(eventInfo);
	}

	// 鉴权刷新失败, 登出
	public void handleAuthRefreshFailed(TsdkCommonResult result) {
		logout();

		APIEvent eventInfo = new APIEvent();
		eventInfo.setCode(-1);
		eventInfo.setMsg(result.getReasonDescription());
		eventInfo.setEventType(1);
		EventBus.getDefault().post(eventInfo);
	}

	// 获取用户信息
	public void handleGetUserInfoResult(TsdkOnEvtLoginGetUserInfoResult onEvtLoginGetUserInfoResult) {
		TsdkUserInfoParam param = onEvtLoginGetUserInfoResult.param.userInfoParam;
		// With a null param nothing is stored and the User is left unchanged.
		if (param == null) {
			return;
		}
		userInfoParam = param;
		// On a non-zero reasonCode the param is kept, but the User and the local terminal name are
		// not updated.
		if (onEvtLoginGetUserInfoResult.param.reasonCode != 0) {
			return;
		}
		mUser.setDisplayName(param.getUserName());
		HWConfigUtils.putString("mine_user_name", param.getUserName());
		mUser.setTerminal(param.getTerminalMiddleuri());
		mUser.setTerminalType(param.getTerminalType());
		String deptName = param.getAccountOrgName();
		// An org name of exactly "root" is shown as "VC".
		deptName = deptName.equals("root") ? "VC" : deptName;
		mUser.setDeptName(deptName);
		TsdkTerminalLocalName tsdkTerminalLocalName = new TsdkTerminalLocalName();
		String userName = param.getUserName();
		// A name whose StringUtils char count is over 192 (200, for example) is cut to 192 by that
		// same count before it becomes the local terminal name.
		if (StringUtils.getStringCharCount(userName) > 192) {
			userName = StringUtils.subStringForCharCount(192, userName);
		}
		tsdkTerminalLocalName.setLocalName(userName);
		// 设置本地终端显示名
		TsdkManager.getInstance().setConfigParam(tsdkTerminalLocalName);
	}
}
