/*
 * Bridges calls from the home page's JavaScript to HomePresenter. Each @JavascriptInterface method
 * is callable from script and either forwards straight to the presenter or first parses a JSON or
 * URL argument. Presenter work that touches the view is posted through UIHandler rather than run
 * on the calling bridge thread.
 */
package com.ralreria.mobilemeetingmgr.module.js;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.ralreria.commonlib.base.utils.UIHandler;
import com.ralreria.commonlib.data.callback.Convert;
import com.ralreria.commonlib.utils.app.ToastUtils;
import com.ralreria.mobilemeetingmgr.data.bean.ConferDetail;
import com.ralreria.mobilemeetingmgr.data.bean.MakeCallParams;
import com.ralreria.mobilemeetingmgr.module.presenter.HomePresenter;

public class HomeJSInterface{
	/**
	 * Supplied by HomePresenter.start, which registers this bridge with its own view.
	 */
	private final HomePresenter mHomePresenter;

	public HomeJSInterface(HomePresenter mHomePresenter) {
		this.mHomePresenter = mHomePresenter;
	}

	@JavascriptInterface
	public void scanQRCode() {
		mHomePresenter.scan();
	}

	@JavascriptInterface
	public void toSetting() {
		mHomePresenter.jumpToSetting();
	}

	@JavascriptInterface
	public void toCallRecords() {
		mHomePresenter.jumpToCallRecords();
	}

	@JavascriptInterface
	public void logout() {
		mHomePresenter.logout();
	}

	@JavascriptInterface
	public void makeCall(String callParams) {
		// Parsing runs on the calling thread and only the presenter call is posted, so makeCall
		// receives an already-built MakeCallParams.
		MakeCallParams makeCallParams = Convert.fromJson(callParams, MakeCallParams.class);
		UIHandler.post(() -> mHomePresenter.makeCall(makeCallParams));
	}

	@JavascriptInterface
	public void toShare(String data) {
		try {
			String liveAddress = "";

			// 数据格式: 会议详情JSON**直播地址
			if(data.contains("**")) {
				// String.split takes a regular expression, so each asterisk is escaped.
				String split_key = "\\*\\*";
				String [] values = data.split(split_key);
				data = values[0];
				// A trailing "**" yields a single element, because split drops trailing empty
				// strings, so the index is checked.
				if(values.length > 1) {
					liveAddress = values[1];
				}
			}
			ConferDetail conferDetail = Convert.fromJson(data, ConferDetail.class);
			conferDetail.setLiveAddress(liveAddress);
			UIHandler.post(() -> mHomePresenter.showShareDialog(conferDetail));
		}catch(Exception e) {
			e.printStackTrace();
			ToastUtils.showToast("分享失败");
		}
	}

	@JavascriptInterface
	public void jumpToUrlLink(String url) {
		// A null or empty URL is reported and nothing is opened.
		if (TextUtils.isEmpty(url)) {
			ToastUtils.showToast("跳转连接为空");
			return;
		}
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		Uri content_url = Uri.parse(url);
		intent.setData(content_url);
		// The view intent carries the BROWSABLE category and is handed to the presenter's jumpTo
		// with a null second argument.
		mHomePresenter.jumpTo(intent, null);
	}
}
