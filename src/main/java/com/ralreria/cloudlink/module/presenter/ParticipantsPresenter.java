/*
 * Backs the participant-list screen of a meeting: it loads the participant page for the meeting
 * taken from the view's data, orders and flags the entries, and hands them to the adapter. Tapping
 * a row builds a menu of actions from the row's state and the local chairman state in
 * MeetingController. The chosen action calls the matching meeting API method. Each successful
 * server action refetches the list, so the screen shows server state. mConfer must be set in
 * start() before any server action can run; without it each action only shows a no-data toast.
 */
package com.ralreria.cloudlink.module.presenter;

import android.text.TextUtils;
import android.view.View;

import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.bean.CallInfo;
import com.ralreria.cloudlink.bean.HWEvent;
import com.ralreria.cloudlink.common.CloudLinkData;
import com.ralreria.cloudlink.manager.call.CallMgr;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.manager.meeting.MeetingMgr;
import com.ralreria.cloudlink.manager.video.VideoMgr;
import com.ralreria.cloudlink.mmgr.IMMgrMeetingMode;
import com.ralreria.cloudlink.mmgr.MMgrMeetingMode;
import com.ralreria.cloudlink.mmgr.bean.MMgrCloudConfer;
import com.ralreria.cloudlink.mmgr.bean.MMgrMeeting;
import com.ralreria.cloudlink.mmgr.bean.MMgrParticipant;
import com.ralreria.cloudlink.module.adapter.ParticipantsRecyclerViewAdapter;
import com.ralreria.cloudlink.module.contact.ParticipantsContact;
import com.ralreria.cloudlink.utils.EventUtils;
import com.ralreria.cloudlink.utils.HWConfigUtils;
import com.ralreria.commonlib.base.parent.BasePresenter;
import com.ralreria.commonlib.base.utils.UIHandler;
import com.ralreria.commonlib.data.callback.InfoCallback;
import com.ralreria.commonlib.data.callback.model.Page;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.listener.common.OnAkItemListener;
import com.ralreria.commonlib.utils.app.ToastUtils;
import com.ralreria.commonlib.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ParticipantsPresenter extends BasePresenter<ParticipantsContact.IParticipantsView> implements ParticipantsContact.IParticipantsPresenter {

	/**
	 * Client for the meeting-management calls; every server action below goes through it with
	 * mConfer's conference id.
	 */
	private final IMMgrMeetingMode mApi = new MMgrMeetingMode();

	/**
	 * Created in start() only when both the call info and the meeting are present.
	 */
	private ParticipantsRecyclerViewAdapter mAdapter;

	/**
	 * Fills the title as label then count, for example "Participants(5)".
	 */
	private static final String FORMAT_TITLE = "%s(%s)";
	private CallInfo mCallInfo;
	private MMgrMeeting mConfer;
	private MMgrCloudConfer mCloudConfer;

	public ParticipantsPresenter(ParticipantsContact.IParticipantsView view) {
		super(view);
	}

	@Override
	public void start() {
		super.start();
		if (getView().getData() != null) {
			// The three objects are read from the view's data under fixed keys, and the casts
			// assume each key holds the matching type. A missing key leaves its field null.
			mCallInfo = (CallInfo) getView().getData().getSerializable("callInfo");
			mConfer = (MMgrMeeting) getView().getData().getSerializable("ucapCallInfo");
			mCloudConfer = (MMgrCloudConfer) getView().getData().getSerializable("ucap_clold_confer");
		}
		// Without both objects no adapter, listener or first fetch is set up, so the screen stays
		// empty.
		if (mCallInfo != null && mConfer != null) {
			mAdapter = new ParticipantsRecyclerViewAdapter();
			getView().setAdapter(mAdapter);
			initListener();
			getParticipants();
		}
	}

	@Override
	public void onEvent(HWEvent event) {
		// A conference-state change refreshes the list after a 2000 ms delay rather than at once,
		// so the refetch comes after the change has been applied.
		if ("cloundlink.conf.confstateupdate".equals(event.eventType)) {
			UIHandler.postDelayed(this::getParticipants, 2000L);
		}
	}

	@Override
	public void getParticipants() {
		if (mConfer == null) {
			ToastUtils.showToast(R.string.no_data_error);
			return;
		}
		mApi.getParticipants(mConfer.getConferid(), new InfoCallback<Page<MMgrParticipant>>() {
			@Override
			public void onSuccess(Page<MMgrParticipant> page) {
				// The answer can arrive after the screen has gone, so a null view ends the
				// callback.
				if (getView() == null) {
					return;
				}
				getView().hideRefreshLoading();
				if (page.getData() != null) {
					String hostId = page.getHostAccountId();
					String hostName = "";
					List<MMgrParticipant> mMgrParticipants = page.getData();
					// The list is sorted by status value, ascending, before flags are set. Entries
					// with a lower status value come first.
					mMgrParticipants.sort(Comparator.comparingInt(MMgrParticipant::getStatus));
					MMgrParticipant mMgrParticipant = null;
					Iterator<MMgrParticipant> iterator = mMgrParticipants.iterator();
					while (iterator.hasNext()) {
						MMgrParticipant item = iterator.next();
						// Only the entry whose participant id equals the page's host account id is
						// flagged; hostName stays empty when there is no host id or no match.
						if (!TextUtils.isEmpty(hostId) && hostId.equals(item.getParticipantId())) {
							hostName = item.getParticipantName();
							item.setHost(true);
						}
						// An entry is marked as watched when its IP equals the number of the
						// cached watched member.
						if (!TextUtils.isEmpty(item.getIp()) && CloudLinkData.getInstance().getWatchMemberCache() != null
								&& CloudLinkData.getInstance().getWatchMemberCache().getNumber().equals(item.getIp())) {
							item.setWatching(true);
						}
						// The own entry is taken out during iteration through the iterator itself,
						// which avoids a concurrent-modification failure. It is re-inserted at
						// index 0 below, so for five entries with self at index 3, self moves to
						// the top and the count stays 5.
						if (CommonData.getInstance().getAccountId().equals(item.getParticipantId())) {
							item.setSelf(true);
							mMgrParticipant = item;
							iterator.remove();
						}
					}
					if (mMgrParticipant != null) {
						mMgrParticipants.add(0, mMgrParticipant);
					}
					// The title is built after self has been re-added, so the count includes the
					// local user.
					getView().setTitle(String.format(FORMAT_TITLE, getString(R.string.participants), mMgrParticipants.size()));
					mAdapter.refreshData(mMgrParticipants);
					getView().changeUI(hostName);
				} else {
					ToastUtils.showToast(R.string.no_data_error);
				}
			}

			@Override
			public void onError(int errorCode, String errorMsg) {
				if (getView() == null) {
					return;
				}
				getView().hideRefreshLoading();
				ToastUtils.showToast(errorMsg);
			}
		});
	}

	/**
	 * Hides the loading dialog of a request whose answer came; false when the screen has gone
	 * meanwhile, so the answer reaches no view.
	 */
	private boolean hideLoading() {
		if (getView() == null) {
			return false;
		}
		getView().hideLoading();
		return true;
	}

	@Override
	public void requestChairman() {
		if (mConfer == null) {
			ToastUtils.showToast(R.string.no_data_error);
			return;
		}
		// The password dialog's callback runs the request; the loading text is shown only once a
		// password has been entered.
		getView().showInputDialog(R.string.chairman_pwd, R.string.hint_input_password, true, (iakDialog, inputPassword) -> {
			getView().showLoading(getString(R.string.loading_request_chairman));
			mApi.requestChairman(mConfer.getConferid(), CommonData.getInstance().getAccountId(), inputPassword, new InfoCallback<Integer>() {
				@Override
				public void onSuccess(Integer entity) {
					hideLoading();
					// On success the chairman flags are set and the password is kept both in
					// MeetingController and in the config store under "meeting_chairman". The
					// dialog is hidden, and the list is refetched so the chairman actions appear.
					MeetingController.getInstance().setHasChairman(true);
					MeetingController.getInstance().setChairmanPwd(inputPassword);
					HWConfigUtils.putString("meeting_chairman", inputPassword);
					iakDialog.hide();
					MeetingController.getInstance().setChairman(true);
					ToastUtils.showToast(R.string.cloudLink_meeting_requestChairmanSuccess);
					getParticipants();
				}

				@Override
				public void onError(int errorCode, String errorMsg) {
					// On error the input dialog is left open, and the toast is shown only while
					// the view still exists.
					if (hideLoading()) {
						ToastUtils.showToast(errorMsg);
					}
				}
			});
		});
	}

	@Override
	public void releaseChairman() {
		if (mConfer == null) {
			ToastUtils.showToast(R.string.no_data_error);
			return;
		}
		getView().showLoading(getString(R.string.loading_release_chairman));
		mApi.releaseChairman(mConfer.getConferid(), new InfoCallback<Integer>() {
			@Override
			public void onSuccess(Integer entity) {
				hideLoading();
				// Releasing clears the stored password in both places, mirroring requestChairman.
				MeetingController.getInstance().setChairmanPwd("");
				HWConfigUtils.putString("meeting_chairman", "");
				MeetingController.getInstance().setChairman(false);
				ToastUtils.showToast(R.string.cloudLink_meeting_releaseChairmanSuccess);
				// In a large SVC conference with a member being watched, a
				// "sponsor_meeting_watch_member" event is sent and the watch state is cleared once
				// the chairman role is released.
				if (MeetingController.getInstance().isSvcBigConf() && MeetingController.getInstance().isWatchMember()) {
					EventUtils.send("sponsor_meeting_watch_member", null);
					MeetingController.getInstance().setWatchMember(false);
					MeetingController.getInstance().setWatchingMember(null);
				}
				getParticipants();
			}

			@Override
			public void onError(int errorCode, String errorMsg) {
				if (hideLoading()) {
					ToastUtils.showToast(errorMsg);
				}
			}
		});
	}

	@Override
	public void broadcast(String termId, boolean isCancel) {
		if (mConfer == null) {
			ToastUtils.showToast(R.string.no_data_error);
			return;
		}
		// When a broadcast is cancelled, the local terminal number is sent instead of the tapped
		// participant's termId.
		String broadcastTermId = isCancel ? CommonData.getInstance().getTerminalNo() : termId;
		getView().showLoading();
		// The API takes isBroadcast, the opposite of isCancel.
		mApi.participantBroadcast(mConfer.getConferid(), broadcastTermId, !isCancel, new InfoCallback<Integer>() {
			@Override
			public void onSuccess(Integer entity) {
				hideLoading();
				ToastUtils.showToast(isCancel ? R.string.cancel_broadcast_success : R.string.broadcast_success);
				getParticipants();
			}

			@Override
			public void onError(int errorCode, String errorMsg) {
				if (hideLoading()) {
					ToastUtils.showToast(errorMsg);
				}
			}
		});
	}

	@Override
	public void muteVoice(boolean isMute, String termId, boolean isAllMute) {
		if (mConfer == null) {
			ToastUtils.showToast(R.string.no_data_error);
			return;
		}
		getView().showLoading();
		mApi.participantMute(mConfer.getConferid(), termId, isMute, isAllMute, new InfoCallback<Integer>() {
			@Override
			public void onSuccess(Integer entity) {
				hideLoading();
				// The toast is chosen by both flags: all-mute versus a single participant, then
				// mute versus unmute.
				if (isAllMute) {
					ToastUtils.showToast(isMute ? R.string.all_mute_success : R.string.all_un_mute_success);
				} else {
					ToastUtils.showToast(isMute ? R.string.mute_success : R.string.un_mute_success);
				}
				getParticipants();
			}

			@Override
			public void onError(int errorCode, String errorMsg) {
				if (hideLoading()) {
					ToastUtils.showToast(errorMsg);
				}
			}
		});
	}

	@Override
	public void muteVideo(boolean isMute) {
		// Switches the local camera rather than calling the server. A call id of 0 means there is
		// no current conference call, so nothing changes.
		int confId = MeetingMgr.getInstance().getCurrentConferenceCallID();
		if (confId == 0) {
			return;
		}
		try {
			// The video-open flag is set before the camera call. The menu reads this flag to offer
			// either mute_video or un_mute_video.
			MeetingController.getInstance().setVideoOpen(!isMute);
			if (isMute) {
				CallMgr.getInstance().closeCamera(confId);
			} else {
				CallMgr.getInstance().openCamera(confId, MeetingController.getInstance().getCameraIndex());
				// After the camera opens, the video orientation is set for the same camera index.
				VideoMgr.getInstance().setVideoOrient(confId, MeetingController.getInstance().getCameraIndex());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void hangupOrCallOut(String termId, boolean isHangup) {
		if (mConfer == null) {
			ToastUtils.showToast(R.string.no_data_error);
			return;
		}
		getView().showLoading();
		// The API flag means connect, so a hangup sends false and a call-out sends true.
		mApi.manageParticipantConnection(mConfer.getConferid(), termId, !isHangup, new InfoCallback<Integer>() {
			@Override
			public void onSuccess(Integer entity) {
				hideLoading();
				ToastUtils.showToast(isHangup ? R.string.hangup_success : R.string.in_start_call);
				getParticipants();
			}

			@Override
			public void onError(int errorCode, String errorMsg) {
				if (hideLoading()) {
					ToastUtils.showToast(errorMsg);
				}
			}
		});
	}

	@Override
	public void removeParticipant(String termId) {
		if (mConfer == null) {
			ToastUtils.showToast(R.string.no_data_error);
			return;
		}
		getView().showLoading();
		mApi.participantDelete(mConfer.getConferid(), termId, new InfoCallback<Integer>() {
			@Override
			public void onSuccess(Integer entity) {
				hideLoading();
				ToastUtils.showToast(R.string.remove_success);
				getParticipants();
			}

			@Override
			public void onError(int errorCode, String errorMsg) {
				if (hideLoading()) {
					ToastUtils.showToast(errorMsg);
				}
			}
		});
	}

	@Override
	public void share() {
		if (mConfer == null) {
			ToastUtils.showToast(R.string.no_data_error);
			return;
		}
		String cloudName = null, cloudNumber = null, cloudUrl = null;
		// Cloud-meeting details are used only when a cloud number is present; otherwise all three
		// values are passed as null.
		if (mCloudConfer != null && !TextUtils.isEmpty(mCloudConfer.getCloudNumber())) {
			cloudName = mCloudConfer.getCloudName();
			cloudNumber = mCloudConfer.getCloudNumber();
			cloudUrl = mCloudConfer.getCloudUrl();
		}
		String content = StringUtils.getFormatMeetingInfo(mConfer.getConfername(), mConfer.getRealstarttime(),
				mConfer.getEndtime(), mConfer.getConfernumber(), mConfer.getConfpassword(), mConfer.getMediatype(),
				mConfer.getAccountname(), cloudName, cloudNumber, cloudUrl, mConfer.getLiveLink());
		getView().showShare(getString(R.string.app_name) + getString(R.string.meeting_invite), content);
	}

	@Override
	public void jumpToAdd() {
		if (mConfer == null) {
			ToastUtils.showToast(R.string.no_data_error);
			return;
		}
		getView().showAdd(mConfer.getConferid());
	}

	private void initListener() {
		mAdapter.setOnItemClickListener((view, item, position) -> {
			// Rows without a terminal id get no menu.
			if (StringUtils.isEmpty(item.getTermId())) {
				return;
			}
			List<Integer> list = new ArrayList<>();
			// Status 1 gets the full menu. Any other status gets only restart_call and remove, and
			// only for the chairman; others get an empty list, which shows nothing.
			if (item.getStatus() == 1) {
				// Chairman on their own row: audio, their own camera, broadcast and watch, plus
				// releasing the role. Video items are added only for a video call when the row's
				// voice value is 0.
				if (item.isSelf() && MeetingController.getInstance().isChairman()) {
					// 主持人已经入会
					list.add(item.getMute() == 1 ? R.string.un_mute : R.string.mute);
					if (mCallInfo.isVideoCall() && item.getVoice() == 0) {
						list.add(MeetingController.getInstance().isVideoOpen() ? R.string.mute_video : R.string.un_mute_video);
						list.add(item.getBroadCaster() == 1 ? R.string.cancel_broadcast : R.string.broadcast);
						// Watch is offered outside SVC, or in SVC only when getVideoJoinMeeting()
						// is above 2.
						if (!mCallInfo.isSVC() || MeetingController.getInstance().getVideoJoinMeeting() > 2) {
							list.add(item.isWatching() ? R.string.cancel_watch : R.string.watch);
						}
					}
					list.add(R.string.more_release_chairman);
				} else if (!item.isSelf() && MeetingController.getInstance().isChairman()) {
					list.add(item.getMute() == 1 ? R.string.un_mute : R.string.mute);
					if (mCallInfo.isVideoCall() && item.getVoice() == 0) {
						list.add(item.getBroadCaster() == 1 ? R.string.cancel_broadcast : R.string.broadcast);
						if (!mCallInfo.isSVC() || MeetingController.getInstance().getVideoJoinMeeting() > 2) {
							list.add(item.isWatching() ? R.string.cancel_watch : R.string.watch);
						}
					}
					list.add(R.string.hangup);
					list.add(R.string.remove);
				} else if (!item.isSelf() && !MeetingController.getInstance().isChairman()) {
					if (mCallInfo.isVideoCall() && item.getVoice() == 0) {
						if (mCallInfo.isSVC() && MeetingController.getInstance().getVideoJoinMeeting() < 3) {
							return;
						}
						if (MeetingController.getInstance().isSvcBigConf()) {
							return;
						}
						list.add(item.isWatching() ? R.string.cancel_watch : R.string.watch);
					}
				} else if (item.isSelf() && !MeetingController.getInstance().isChairman()) {
					list.add(item.getMute() == 1 ? R.string.un_mute : R.string.mute);
					if (mCallInfo.isVideoCall() && item.getVoice() == 0) {
						list.add(MeetingController.getInstance().isVideoOpen() ? R.string.mute_video : R.string.un_mute_video);
						if (!mCallInfo.isSVC() ||
								(MeetingController.getInstance().getVideoJoinMeeting() > 2 &&
										!MeetingController.getInstance().isSvcBigConf())) {
							list.add(item.isWatching() ? R.string.cancel_watch : R.string.watch);
						}
					}
				}
			} else {
				if (MeetingController.getInstance().isChairman()) {
					list.add(R.string.restart_call);
					list.add(R.string.remove);
				}
			}
			showBottomDialog(item, list);
		});
	}

	/**
	 * Shows the action sheet and maps the chosen string resource id back to an action. An empty
	 * list shows nothing.
	 */
	private void showBottomDialog(MMgrParticipant participant, List<Integer> chooseList) {
		if (chooseList.isEmpty()) {
			return;
		}
		// The own row's title has the "mine" string appended to the name.
		String title = participant.isSelf() ? (participant.getParticipantName() + getString(R.string.mine)) : participant.getParticipantName();
		String termId = participant.getTermId();
		getView().showBottomChoose(title, chooseList, new OnAkItemListener<View, Integer>() {
			@Override
			public void onAkClick(View view, Integer item, int position) {
				if (item == R.string.un_mute) {
					muteVoice(false, termId, false);
				} else if (item == R.string.mute) {
					muteVoice(true, termId, false);
				} else if (item == R.string.mute_video) {
					muteVideo(true);
					// Camera changes are local, so the view is told to set its result, with no
					// list refetch.
					getView().setResult();
				} else if (item == R.string.un_mute_video) {
					muteVideo(false);
					getView().setResult();
				} else if (item == R.string.cancel_broadcast) {
					broadcast(participant.getTermId(), true);
				} else if (item == R.string.broadcast) {
					broadcast(participant.getTermId(), false);
				} else if (item == R.string.cancel_watch) {
					// Cancelling a watch is refused while a broadcast is running: outside SVC when
					// the local member is broadcasting, and in any mode when a broadcasting member
					// is set.
					if ((!mCallInfo.isSVC() && MeetingController.getInstance().isBroadMember()) || MeetingController.getInstance().getBroadIngMember() != null) {
						ToastUtils.showToast(R.string.cloudLink_meeting_isBroadingCannotCancleWatch);
					} else if (MeetingController.getInstance().isSvcBigConf() && !MeetingController.getInstance().isChairman()) {
						ToastUtils.showToast(R.string.cloudLink_svc_big_conf_hint);
					} else {
						participant.setWatching(false);
						// A cancelled watch reports a null IP through the view's result data.
						getView().setResultAndData(null);
					}
				} else if (item == R.string.watch) {
					// The checks run in a different order for SVC and non-SVC conferences, so the
					// same tap can produce a different toast. Each early return skips
					// hideBottomChoose, which leaves the sheet open.
					if (mCallInfo.isSVC()) {
						//svc 大会非主持人无法选看；广播人未关闭广播则无法选看；音频无法选看
						if (MeetingController.getInstance().isSvcBigConf() && !MeetingController.getInstance().isChairman()) {
							ToastUtils.showToast(R.string.cloudLink_svc_big_conf_hint);
							return;
						}
						if (participant.getVoice() == 1 || !mCallInfo.isVideoCall()) {
							ToastUtils.showToast(R.string.cloudLink_meeting_audioNotSelectSee);
							return;
						}
						if (MeetingController.getInstance().getBroadIngMember() != null) {
							ToastUtils.showToast(R.string.cloudLink_meeting_isBroading);
							return;
						}
					} else {
						if (MeetingController.getInstance().isBroadMember() || MeetingController.getInstance().getBroadIngMember() != null) {
							ToastUtils.showToast(R.string.cloudLink_meeting_isBroading);
							return;
						}
						if (participant.getVoice() == 1 || !mCallInfo.isVideoCall()) {
							ToastUtils.showToast(R.string.cloudLink_meeting_audioNotSelectSee);
							return;
						}
					}
					participant.setWatching(true);
					// A confirmed watch passes the participant's IP back through the view's result
					// data.
					getView().setResultAndData(participant.getIp());
				} else if (item == R.string.more_release_chairman) {
					releaseChairman();
				} else if (item == R.string.hangup) {
					hangupOrCallOut(participant.getTermId(), true);
				} else if (item == R.string.restart_call) {
					hangupOrCallOut(participant.getTermId(), false);
				} else if (item == R.string.remove) {
					removeParticipant(participant.getTermId());
				}
				// Reached after every branch except the early returns in the watch branch.
				getView().hideBottomChoose();
			}
		});

	}
}
