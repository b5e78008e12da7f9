/*
 * Drives the web-based home screen. start clears the web view cache, registers HomeJSInterface,
 * loads the conference page with the session token, and places any call passed in through the
 * launch bundle. The other methods serve requests from the page's script. Scanning returns its
 * result by calling a page function, and sharing builds invitation text. The navigation methods
 * open activities, and logout clears stored credentials. makeCall maps MakeCallParams onto
 * HWCallParams for the view and shows a loading indicator only for calls that are not call-outs.
 */
package com.ralreria.mobilemeetingmgr.module.presenter;

import android.os.Bundle;

import com.ralreria.commonlib.base.api.ApiCallback;
import com.ralreria.commonlib.base.parent.BasePresenter;
import com.ralreria.commonlib.base.utils.ActivityTaskMgr;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.base.utils.UIHandler;
import com.ralreria.commonlib.data.bean.call.HWCallParams;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.data.common.ConfigUtils;
import com.ralreria.commonlib.utils.app.ToastUtils;
import com.ralreria.commonlib.utils.string.StringUtils;
import com.ralreria.factory.RalreRia;
import com.ralreria.mobilemeetingmgr.R;
import com.ralreria.mobilemeetingmgr.data.bean.ConferDetail;
import com.ralreria.mobilemeetingmgr.data.bean.MakeCallParams;
import com.ralreria.mobilemeetingmgr.module.contact.HomeContact;
import com.ralreria.mobilemeetingmgr.module.js.HomeJSInterface;
import com.ralreria.mobilemeetingmgr.module.ui.CallRecordActivity;
import com.ralreria.mobilemeetingmgr.module.ui.LoginChooseActivity;
import com.ralreria.mobilemeetingmgr.module.ui.SettingActivity;
import com.ralreria.scan.bean.Scan;
import com.ralreria.scan.common.ScanApi;
import com.tencent.smtt.sdk.QbSdk;

import org.json.JSONObject;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContact.IHomeView> implements HomeContact.IHomePresenter {
	public HomePresenter(HomeContact.IHomeView view) {
		super(view);
	}

	@Override
	public void start() {
		super.start();
		QbSdk.clearAllWebViewCache(AppContext.getContext(), true);
		getView().addJavascriptInterface(new HomeJSInterface(this));
		// With server address S and token T this gives "SconfApp/index.html#/?token=T&isApp=1". No
		// separator is added, so S must already end with one.
		String url = String.format("%sconfApp/index.html#/?token=%s&isApp=1", CommonData.getInstance().getServerAddress(), CommonData.getInstance().getToken());
		getView().loadUrl(url);

		Bundle bundle = getView().getData();
		if (bundle != null) {
			// A call is placed at start only when the launching code supplied "scheme_params".
			MakeCallParams makeCallParams = (MakeCallParams) bundle.getSerializable("scheme_params");
			if (makeCallParams != null) {
				makeCall(makeCallParams);
			}
		}
	}

	@Override
	public void scan() {
		// Only the single-result callback acts. The list callback ignores its results.
		ScanApi.getInstance().scan(AppContext.getContext(), 2, new ScanApi.OnScanResultListener() {

			@Override
			public void onResult(Scan scan) {
				String result = scan.getScanResult();
				// 扫码结果作为JS字符串字面量传入
				getView().loadUrl("javascript:sendSignRequest(" + JSONObject.quote(result) + ")");
			}

			@Override
			public void onResult(List<Scan> scans) {

			}
		});
	}

	@Override
	public void showShareDialog(ConferDetail conferDetail) {
		// Null reaches here only if parsing in the bridge produced no object.
		if (conferDetail == null) {
			ToastUtils.showToast(R.string.no_data_error);
			return;
		}

		// The live address is empty when the shared data had no "**" part.
		String text = StringUtils.getFormatMeetingInfo(conferDetail.getConfername(), conferDetail.getRealstarttime(), conferDetail.getEndtime(), conferDetail.getConfernumber(), conferDetail.getConfpassword(), conferDetail.getMediatype(), conferDetail.getAccountname(), conferDetail.getCloudName(),
				conferDetail.getCloudNumber(), conferDetail.getCloudUrl(), conferDetail.getLiveAddress());

		String title = getString(R.string.app_name) + getString(R.string.meeting_invite);
		getView().showShare(title, text);
	}

	@Override
	public void jumpToSetting() {
		jumpTo(SettingActivity.class);
	}

	@Override
	public void jumpToCallRecords() {
		jumpTo(CallRecordActivity.class);
	}

	@Override
	public void logout() {
		// Auto-login, token and stored password are cleared before the SDK logout and before all
		// activities are closed. The login chooser is then opened.
		ConfigUtils.putBoolean("autoLogin", false);
		CommonData.getInstance().setToken("");
		ConfigUtils.putString("password", "");
		logoutSdk();
		ActivityTaskMgr.getInstance().exit();
		jumpTo(LoginChooseActivity.class);
	}

	@Override
	public void logoutSdk() {
		// The SDK logout runs only when an instance exists, is initialised and is logged in. It is
		// passed no callback.
		if (RalreRia.getInstance() != null && RalreRia.getInstance().isInitialize() && RalreRia.getInstance().isLogin()) {
			RalreRia.getInstance().logout(null);
		}
	}

	@Override
	public void makeCall(MakeCallParams makeCallParams) {
		if (makeCallParams == null) {
			ToastUtils.showToast(R.string.no_data_error);
			return;
		}
		if (RalreRia.getInstance() == null) {
			ToastUtils.showToast(R.string.sdk_is_no_init);
			return;
		}

		// The loading indicator is shown only when this is not a call-out. It is posted through
		// UIHandler, like the hide calls in the callbacks.
		UIHandler.post(() -> {
			if (!makeCallParams.isCallOut()) {
				getView().showLoading(getString(R.string.loading_make_call));
			}
		});
		HWCallParams hwCallParams = new HWCallParams();
		// A call-out is a peer-to-peer call. Otherwise the number and password are used to join a
		// conference.
		hwCallParams.setJoinMode(!makeCallParams.isCallOut());
		hwCallParams.setP2P(makeCallParams.isCallOut());
		hwCallParams.setDisplayName(makeCallParams.getDisplayName());
		hwCallParams.setCallNumber(makeCallParams.getCallNumber());
		hwCallParams.setPassword(makeCallParams.getCallPassword());
		hwCallParams.setVideo(makeCallParams.isVideo());
		hwCallParams.setMuteAudio(makeCallParams.isMuteAudio());
		hwCallParams.setMuteVideo(makeCallParams.isMuteVideo());
		getView().makeCall(hwCallParams, new ApiCallback() {
			@Override
			public void onSuccess() {
				// isGoBack asks the page to run its detailGoback function after a successful call.
				if (makeCallParams.isGoBack()) {
					getView().loadUrl("javascript:detailGoback()");
				}
				UIHandler.post(() -> {
					if (!makeCallParams.isCallOut()) {
						getView().hideLoading();
					}
				});
			}

			@Override
			public void onError(int code, String message) {
				// The indicator is also hidden on error, so it is never left showing for a failed
				// join.
				UIHandler.post(() -> {
					if (!makeCallParams.isCallOut()) {
						getView().hideLoading();
					}
				});
				ToastUtils.showToast(message);
			}
		});
	}
}
