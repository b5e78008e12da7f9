/*
 * Holds string action names for conference, call, video, subtitle, login-state and UI
 * notifications. Each value works only as an identifier compared as a string, so a sender and a
 * receiver must use exactly the same text. Most values share one dotted prefix, but some use
 * another prefix and some have none. Related results come in pairs, such as lock and unlock or
 * start and stop.
 */
package com.ralreria.cloudlink.manager;

/**
 * Declared as an annotation type only to hold constants, so every field here is implicitly public
 * static final. The explicit modifiers on some lines therefore change nothing.
 */
public @interface EventType {
	//会议升级结果
	public static final String ACTION_UPGRADE_CONF_RESULT = "cloundlink.conf.upgradeconfresult";
	// 获取临时用户信息
	String ACTION_GET_TEMP_USER_RESULT = "cloundlink.conf.gettempuserresult";

	/**
	 * Paired results for taking and giving up the chairman role.
	 */
	String ACTION_REQUEST_CHAIRMAN_RESULT = "cloundlink.conf.requestchairmanresult";
	String ACTION_RELEASE_CHAIRMAN_RESULT = "cloundlink.conf.releasechairmanresult";

	String ACTION_REQUEST_PRESENTER_RESULT = "cloundlink.conf.requestpesenterresult";
	String ACTION_SET_CONF_MODE_RESULT = "cloundlink.conf.setconfmoderesult";
	String ACTION_CONF_UPDATE_VMR_SUCCEED = "cloundlink.conf.updateVmrSucceed";
	String ACTION_GET_VMR_LIST_FAIL = "cloundlink.conf.getvmrlistresultfail";

	/**
	 * Related to ACTION_SCCHANGEREFRESH below, which is the signal that the page needs a refresh
	 * after this kind of change.
	 */
	String ACTION_CHANGE_SC = "cloundlink.change_sc";
	String ACTION_CONF_OPTION_SUCCESS = "cloundlink.conf.option.successs";

	// 通知UI，没有会议了
	String MEETING_DESTORY = "meeting_destory";

	/**
	 * Notifies that at least one member has a raised hand; the raise and cancel results are
	 * ACTION_HAND_UP_RESULT and ACTION_CANCEL_HAND_UP_RESULT.
	 */
	String ACTION_HAS_HANDUP_MEMBER = "cloundlink.has_handup_member";

	//服务号变化需要刷新页面
	String ACTION_SCCHANGEREFRESH = "cloundlink.scchangerefresh";

	//更新SVC画面上的视频源
	String ACTION_REFRESH_SVC_VIEW = "cloundlink.conf.refreshsvcview";

	// 视频切换为音频
	String ACTION_VIDEO_TO_AUDIO = "cloundlink.call.videoswitchaudio";

	//修改视频会议的主题名回调过来了
	String ACTION_GET_SUBJECT_SUCCEED = "cloundlink.meeting_get_subject";

	// 创建自己的会议信息回调
	String ACTION_CREATE_SELF_CONF_SUCCESS = "cloundlink.conf.createselfconf";

	//创建预约会议成功
	String ACTION_BOOK_CONF_SUCCESS = "cloundlink.conf.bookconfresult";
	/** 加入会议成功 */
	String ACTION_JOIN_CONF_SUCESSS = "cloundlink.joinconfsuccess";

	String ACTION_MINIMIZE_SERVICE_OPEN_VIDEO = "cloundlink.minimize_service_open_video";

	// 打开视频
	String ACTION_OPEN_VIDEO = "cloundlink.conf.openvideo";

	// 锁定会议成功
	public static final String ACTION_LOCK_CONF_RESULT = "cloundlink.conf.lockconfresult";
	// 解锁会议成功
	public static final String ACTION_UN_LOCK_CONF_RESULT = "cloundlink.conf.unlockconfresult";
	/**
	 * 启动会议录制成功
	 */
	public static final String ACTION_START_RECORD_RESULT = "cloundlink.conf.startrecordresult";
	/**
	 * Stop counterpart of ACTION_START_RECORD_RESULT.
	 */
	public static final String ACTION_STOP_RECORD_RESULT = "cloundlink.conf.stoprecordresult";

	/**
	 * Has no dotted prefix, like the other short UI keys in this type.
	 */
	String ACTION_FLOAT_VISIBILITY = "float_visibility";

	//会议密码
	String ACTION_QUERY_CONF_PWD = "cloundlink.query_conf_pwd";

	/**
	 * Pairs with ACTION_QUERY_CONF_PWD: one reads the conference password, the other checks it.
	 */
	String ACTION_VERIFY_CONF_PWD = "cloundlink.verify_conf_pwd";

	String ACTION_POSTPONE_CONF_RESULT = "cloundlink.conf.postponeconfresult";

	String ACTION_MUTESUCCESS_AND_UPDATEUI = "cloundlink.mutesuccessandupdateui";

	String ACTION_SPEAKER_LIST_IND = "cloundlink.conf.speakerlistind";

	/**
	 * 更新辅流状态到ui
	 */
	String ACTION_CONF_AUX_DATA_SEND = "cloundlink.conf.auxdatasend";

	/**
	 * Failure counterpart of ACTION_CONF_AUX_DATA_SEND.
	 */
	String ACTION_CONF_AUX_DATA_FAILED = "cloundlink.conf.auxdatafailed";

	/**
	 * Holds the same string as SPONSOR_MEETING_BROAD_MEMBER, so a listener matching on the text
	 * cannot tell the two apart.
	 */
	String ACTION_SPONSOR_MEETING_BROAD_MEMBER_CANCEL = "sponsor_meeting_broad_member_cancel";

	/**
	 * 与会者音视频是否全部静音成功的广播
	 * */
	public static final String ACTION_MUTE_CONF_RESULT = "cloundlink.conf.muteconfresult";
	/**
	 * Counterpart of ACTION_MUTE_CONF_RESULT for lifting the conference-wide mute.
	 */
	public static final String ACTION_UN_MUTE_CONF_RESULT = "cloundlink.conf.unmuteconfresult";
	/** 会议呼叫失败 */
	String ACTION_CONF_CALL_FAILED = "cloundlink.conf.conf_call_failed";

	/**
	 * Marks an incoming conference being handled as an ordinary incoming call
	 * (ACTION_CALL_INCOMING).
	 */
	String ACTION_CONF_INCOMING_TO_CALL_INCOMING = "cloundlink.conf.conftocall";
	/** 来电 */
	String ACTION_CALL_INCOMING = "cloundlink.conf.callIncoming";

	String ACTION_CALL_GOING = "cloundlink.conf.callGoing";

	String ACTION_CALL_TRANSFER_TO_CONFERENCE = "cloundlink.conf.calltransfertoconference";

	// 挂断与会者
	String ACTION_CONF_HANG_UP_ATTENDEE = "cloundlink.conf.conf_hang_up_attendee";

	/**
	 * State changes and base info are sent as separate actions, so a listener that needs both must
	 * register for each.
	 */
	public static final String ACTION_CONF_STATE_UPDATE = "cloundlink.conf.confstateupdate";
	String ACTION_CONF_BASE_INFO = "cloundlink.conf.confbaseinfo";

	/**
	 * Conference-level connect event, separate from the call-level ACTION_CALL_CONNECTED.
	 */
	public static final String ACTION_CONF_CALL_CONNECTED = "cloundlink.conf.confcallconnected";

	/**
	 * 广播无媒体会议已经持续的时长
	 */
	String ACTION_NO_STREAM_DURATION = "cloundlink.nostreamduration";

	String ACTION_HAND_UP_RESULT = "cloundlink.conf.handupresult";
	String ACTION_CANCEL_HAND_UP_RESULT = "cloundlink.conf.cancelhandupresult";

	//会议修改视频流
	public static final String ACTION_WATCH_ATTENDEE = "hwcloudlink.watchattendee";

	/**
	 * Uses the same prefix as most actions, while ACTION_WATCH_ATTENDEE above uses a different
	 * one.
	 */
	String ACTION_BAND_CHANGED_WATCH = "cloundlink.bandChangedWatch";
	// 监看设置成功
	public static final String ACTION_WATCH_ATTENDEE_CONF_RESULT = "cloundlink.conf.watchattendeeconfresult";

	/**
	 * Broadcast and cancel-broadcast results are separate actions and are not one toggle.
	 */
	public static final String ACTION_BROADCAST_ATTENDEE_CONF_RESULT = "cloundlink.conf.broadcastattendeeconfresult";

	public static final String ACTION_CANCEL_BROADCAST_CONF_RESULT = "cloundlink.conf.cancelbroadcastconfresult";
	/**
	 * Attendee-level results (mute, unmute, delete, add), as opposed to the conference-wide mute
	 * pair.
	 */
	public static final String ACTION_MUTE_ATTENDEE_RESULT = "cloundlink.conf.muteattendeeresult";
	public static final String ACTION_UN_MUTE_ATTENDEE_RESULT = "cloundlink.conf.unmuteattendeeresult";
	public static final String ACTION_DEL_ATTENDEE_RESULT = "cloundlink.conf.delattendeeresult";
	public static final String ACTION_ADD_ATTENDEE_RESULT = "cloundlink.conf.addattendeeresult";
	/**
	 * Uses the call prefix even though it carries a conference name.
	 */
	public static final String ACTION_CONF_AUDIT_DIR = "cloundlink.call.confauditdir";
	String ACTION_CALL_DEVICES_STATUS_CHANGE = "cloundlink.call.devices.status.change";

	/**
	 * Remove and add of the local view are separate actions.
	 */
	public static final String ACTION_DEL_LOCAL_VIEW = "cloundlink.call.dellocalview";
	public static final String ACTION_ADD_LOCAL_VIEW = "cloundlink.call.addlocalview";


	/**
	 * Call-prefixed actions for ring-back, media connection and call connection, in that usual
	 * order of arrival.
	 */
	public static final String PLAY_RING_BACK_TONE = "cloundlink.call.play_ring_back_tone";
	public static final String ACTION_CALL_MEDIA_CONNECTED = "cloundlink.call.mediaconnected";                  //媒体面连接成功
	public static final String ACTION_CALL_CONNECTED = "cloundlink.call.call_connected";                        //呼叫接通



	/**
	 * Same string as ACTION_SPONSOR_MEETING_BROAD_MEMBER_CANCEL.
	 */
	public static final String SPONSOR_MEETING_BROAD_MEMBER = "sponsor_meeting_broad_member_cancel";

	/**
	 * 创会者开会后监看成员
	 */
	public static final String SPONSOR_MEETING_WATCH_MEMBER = "sponsor_meeting_watch_member";

	public static final String ACTION_DATE_CONFERENCE_AUX_DATA_STATE = "cloundlink.conf.dateconferenceauxdatastate";

	/**
	 * These three keys have no dotted prefix.
	 */
	public static final String ACTION_SPONSOR_MEETING_REFLUSHED = "sponsor_meeting_reflushed";
	public static final String ACTION_SESSION_MODIFIED_REFRESH = "session_modified_refresh";
	public static final String NO_DURATION_DIALOG_CLOSE = "noduration_dialog_close";

	//语音通话
	public static final String ACTION_CALL_STATE_RINGING = "com.isoftstone.cloundlink.call_state_ringing";
	/**
	 * Phone call-state actions with a longer package-style prefix than the rest; the full value
	 * must be matched.
	 */
	public static final String ACTION_CALL_STATE_IDLE = "com.isoftstone.cloundlink.call_state_idle";
	public static final String ACTION_CALL_STATE_OFFHOOK = "com.isoftstone.cloundlink.call_state_offhook";
	public static final String ACTION_CALL_ROUTE_CHANGE = "cloundlink.call.route.change";

	/**
	 * Call upgrade event; ACTION_UPGRADE_CONF_RESULT is the conference-level result.
	 */
	public static final String ACTION_CALL_UPGRADE_ACTION = "cloundlink.call.upgrade";
	//接收人拒绝开启视频的回调
	String ACTION_REFUSE_OPEN_VIDEO = "cloundlink.RefuseOpenVideo";

	/**
	 * The value is lowercase here, while its voice-to-video counterpart has a capital S; matching
	 * is case-sensitive.
	 */
	String ACTION_MINIMIZE_SERVICE_VIDEO_TO_VOICE = "minimize_service_video_to_voice";

	String ACTION_MINIMIZE_SERVICE_VOICE_TO_VIDEO = "minimize_Service_voice_to_video";

	//网络质量
	public static final String ACTION_UPDATE_SERVER_NET_LEVEL = "com.isoftstone.cloundlink.UPDATE_SERVER_NET_LEVEL";

	/**
	 * End-of-call actions: one tied to the service and one plain.
	 */
	public static final String ACTION_CALL_END_SERVICE = "cloundlink.call.end.service";

	public static final String ACTION_CALL_END = "cloundlink.call.end";

	// 以语音会议模式加入
	String JOIN_VOICE_CONF_SUCCESS = "join_voice_conf_success";

	// 以视频会议模式加入
	String JOIN_VIDEO_CONF_SUCCESS = "join_video_conf_success";

	//字幕开关   同步状态
	String ACTION_MEETING_SUBTITLE_SWITCH = "cloundlink.evt_meeting_subtitle_switch";
	//字幕开关   开启状态
	String ACTION_EVT_MEETING_SUBTITLE_ENABLE = "cloundlink.evt_meeting_subtitle_enable";
	//字幕状态   开启上屏状态
	String ACTION_EVT_MEETING_SUBTITLE_STATUS = "cloundlink.evt_meeting_subtitle_status";
	//字幕状态   更新字幕
	String ACTION_EVT_MEETING_SUBTITLE_INFO = "cloundlink.evt_meeting_subtitle_info";
	//开启或者关闭会议锁定
	String ACTION_EVT_MEETING_LOCK = "cloundlink.evt_meeting_lock";
}
