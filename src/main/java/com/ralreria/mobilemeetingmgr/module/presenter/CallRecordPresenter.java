/*
 * Shows the current account's stored call records and lets the user redial one. start creates the
 * adapter, gives it to the view and loads the records. Tapping a record opens a bottom sheet
 * offering voice or video, and the choice builds an HWCallParams that is passed to the view's
 * makeCall. getRecords can be called again to refresh, but only after start, because it fills the
 * adapter that start creates.
 */
package com.ralreria.mobilemeetingmgr.module.presenter;

import android.text.TextUtils;

import com.ralreria.commonlib.base.api.ApiCallback;
import com.ralreria.commonlib.base.parent.BasePresenter;
import com.ralreria.commonlib.data.bean.call.HWCallParams;
import com.ralreria.commonlib.data.common.ConfigUtils;
import com.ralreria.commonlib.greendao.dao.CallRecordMode;
import com.ralreria.commonlib.greendao.table.CallRecord;
import com.ralreria.commonlib.utils.app.ToastUtils;
import com.ralreria.commonlib.utils.string.StringUtils;
import com.ralreria.factory.RalreRia;
import com.ralreria.mobilemeetingmgr.R;
import com.ralreria.mobilemeetingmgr.module.adapter.CallRecordsAdapter;
import com.ralreria.mobilemeetingmgr.module.contact.CallRecordContact;

import java.util.ArrayList;
import java.util.List;

public class CallRecordPresenter extends BasePresenter<CallRecordContact.ICallRecordView> implements CallRecordContact.ICallRecordPresenter {
	/**
	 * Null until start runs.
	 */
	private CallRecordsAdapter mCallRecordsAdapter;
	/**
	 * Reads records filtered by the account name stored under "smcAccountName".
	 */
	private final CallRecordMode mCallRecordMode = new CallRecordMode();
	public CallRecordPresenter(CallRecordContact.ICallRecordView view) {
		super(view);
	}

	@Override
	public void start() {
		super.start();
		mCallRecordsAdapter = new CallRecordsAdapter();
		getView().setAdapter(mCallRecordsAdapter);
		mCallRecordsAdapter.setOnItemClickListener((itemView, data, position) -> {
			showBottomDialog(data);
		});

		getRecords();
	}

	private void showBottomDialog(CallRecord callRecord) {
		List<Integer> items = new ArrayList<>();
		items.add(R.string.call_record_voice_call);
		items.add(R.string.call_record_video_call);
		String disPlayName = callRecord.getName();
		String callNumber = callRecord.getTerminal();

		// A record with no stored name is titled with its terminal number, formatted by
		// StringUtils.
		if (TextUtils.isEmpty(disPlayName)) {
			disPlayName = StringUtils.getFormatName(callNumber);
		}
		// The click lambda needs an effectively final copy of the possibly replaced name.
		String finalDisPlayName = disPlayName;
		getView().showBottomChoose(disPlayName, items, (itemView, data, position) -> {
			getView().hideBottomChoose();
			// Video is chosen only when the clicked item equals the video string resource; any
			// other item places a voice call.
			makeCall(finalDisPlayName, callNumber, callRecord.getIsConf(), R.string.call_record_video_call == data);
		});
	}

	private void makeCall(String displayName, String callNumber, boolean isConf, boolean isVideo) {
		// When no SDK instance exists, tapping an option does nothing.
		if (RalreRia.getInstance() != null) {
			HWCallParams p2PCallParams = new HWCallParams();
			p2PCallParams.setJoinMode(false);
			// Records flagged as conferences are dialled with P2P off; all others are
			// peer-to-peer. Join mode is off in both cases.
			p2PCallParams.setP2P(!isConf); //点对点模式
			p2PCallParams.setCallNumber(callNumber);
			p2PCallParams.setDisplayName(displayName);
			p2PCallParams.setVideo(isVideo);
			// Audio and video both start muted whatever the user chose.
			p2PCallParams.setMuteAudio(true);
			p2PCallParams.setMuteVideo(true);
			getView().makeCall(p2PCallParams, new ApiCallback() {
				@Override
				public void onSuccess() {

				}

				@Override
				public void onError(int code, String message) {
					ToastUtils.showToast(message);
				}
			});
		}
	}

	@Override
	public void getRecords() {
		List<CallRecord> callRecords = mCallRecordMode.getAll(ConfigUtils.getString("smcAccountName"));
		// The empty state is decided before null is replaced, so both null and an empty list show
		// it.
		getView().showEmptyView(callRecords == null || callRecords.isEmpty());
		if (callRecords == null) {
			callRecords = new ArrayList<>();
		}

		// The refresh indicator is hidden before the adapter is filled, even when the list is
		// empty.
		getView().hideRefreshLoading();
		mCallRecordsAdapter.refresh(callRecords);
	}
}
