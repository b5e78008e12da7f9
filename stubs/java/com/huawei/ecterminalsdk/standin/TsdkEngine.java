// Stand-in for the conference SDK's native engine (class TsdkEngine), reached through stubs/native.
package com.huawei.ecterminalsdk.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.ecterminalsdk.base.TsdkCallState;
import com.huawei.ecterminalsdk.base.TsdkConfAttendeeUpdateType;
import com.huawei.ecterminalsdk.base.TsdkConfMediaType;
import com.huawei.ecterminalsdk.base.TsdkConfOperationType;
import com.huawei.ecterminalsdk.base.TsdkConfRecordStatus;
import com.huawei.ecterminalsdk.base.TsdkConfRole;
import com.huawei.ecterminalsdk.base.TsdkMediaSendMode;
import com.huawei.ecterminalsdk.base.TsdkNotifyManager.Evt;
import com.huawei.ecterminalsdk.base.TsdkServiceAccountType;
import com.huawei.ecterminalsdk.models.TsdkCommand;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import standin.MeetingServer;

/**
 * The conference engine (conference server, media and devices) behind the JNI bridge. It answers
 * every command at once and, a moment after the reply has gone back, posts the notifications a
 * real engine would send: sign-in with a conference account that a running standin.MeetingServer
 * holds (that server is then the platform), point-to-point calls (the peer answers CONNECT_DELAY_MS
 * after the start), conference joins, conference control and video changes. A conference is the
 * platform's booking of its number, shared with the meeting server: its subject, times, passwords,
 * connected participants and chair are the booking's, what the server changes is reported here
 * (platformChanged), and what is changed here is the booking's. A number with no booking joins a
 * conference the platform doesn't know, holding the user alone. The conference's state follows the
 * join after CONF_DELAY_MS. A run raises an incoming call, a peer's video request or a forced
 * logout with the raise methods, makes the peer refuse video with setRefuseVideo, and reads the
 * commands the app sent with received().
 */
public final class TsdkEngine {
    /**
     * Commands whose ids only their beans hold.
     */
    static final int START_CALL = 67537;
    static final int SET_MOBILE_AUDIO_ROUTE = 67561;
    static final int START_AUX_DATA = 67576;
    static final int LOG_UPLOAD = 69537;
    static final int MUTE_ATTENDEE = 68552;
    static final int WATCH_ATTENDEE = 68555;
    static final int SET_RECORD_BROADCAST = 68617;
    static final int WATCH_SVC_ATTENDEE = 68625;
    static final int SET_CONF_SUBTITLE = 68632;
    static final int JOIN_CONFERENCE = 68610;
    static final int SET_VIDEO_DEFINITION_POLICY = 67583;

    /**
     * Reasons the app maps to its own texts: a wrong conference password, a wrong account or
     * password at sign-in, a wrong chair password.
     */
    private static final int JOIN_FAILED = 50331668;
    private static final int LOGIN_PASSWORD_ERROR = 50331749;
    private static final int CHAIRMAN_PASSWORD_ERROR = 67109023;

    /**
     * Video width and height of each definition policy: 1 HD, 2 SD, 3 smooth.
     */
    private static final int[][] VIDEO_SIZES = {{1280, 720}, {640, 360}, {320, 180}};

    /**
     * Video send mode of an open video stream: any mode but INACTIVE and INVALID sends video.
     */
    private static final int SEND_RECV = 2;

    private static final long NOTIFY_DELAY_MS = 50;

    /**
     * The called peer answers this long after the call starts.
     */
    private static final long CONNECT_DELAY_MS = 1000;

    /**
     * The conference server sends a joined conference's state (attendees, subject, times) this
     * long after confirming the join (the call screen is up by then, as on a device).
     */
    private static final long CONF_DELAY_MS = 2000;

    private static final int RESULT_OK = 0;

    private static final int RESULT_INVALID_PARAM = 1;

    private static final Gson GSON = new Gson();

    private static final ScheduledExecutorService POSTER = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "tsdk-engine");
        thread.setDaemon(true);
        return thread;
    });

    private static final AtomicInteger IDS = new AtomicInteger(0);

    private static final Map<Integer, Call> CALLS = new ConcurrentHashMap<>();

    private static final Map<Integer, Conf> CONFS = new ConcurrentHashMap<>();

    /**
     * Every command received, in order, so a run can see what the app asked of the engine.
     */
    private static final List<JsonObject> RECEIVED = new CopyOnWriteArrayList<>();

    private static int userId;

    private static String account;

    private static String number;

    private static int speakVolume = 60;

    private static int audioRoute;

    private static int videoDefinition = 1;

    private static boolean refuseVideo;

    /**
     * The meeting server holding the signed-in conference account, and that account.
     */
    private static MeetingServer platform;

    private static MeetingServer.Account platformAccount;

    private TsdkEngine() {
    }

    private static final class Call {
        int callId;
        String peerNumber;
        String peerName;
        boolean video;
        boolean caller;
        int state;
        int confHandle;
        int reason;
    }

    private static final class Conf {
        int handle;
        String confId;
        String accessNumber;
        boolean video;
        int callId;
        boolean locked;
        boolean record;
        boolean live;
        boolean subtitle;
        /**
         * The platform's booking (booked), or the engine's own meeting for a number it doesn't know.
         */
        MeetingServer.Meeting meeting;
        boolean booked;
        MeetingServer.Participant self;
        String selfNumber;
        /**
         * Whether the conference's state has been sent (CONF_DELAY_MS after the join), and the end
         * time last reported in its base info.
         */
        boolean reported;
        String endTime;
        final Map<MeetingServer.Participant, Integer> userIds = new IdentityHashMap<>();
    }

    /**
     * Hands a notification to TsdkInterfaceService.processNotifyCallback through the bridge.
     */
    private static native void postNotify(String json);

    /**
     * The folder the app gives for the engine's files; this engine writes none.
     */
    public static void setAppPath(String path) {
    }

    /**
     * Answers one command; never returns null.
     */
    public static synchronized String callCmd(String json) {
        JsonObject command = JsonParser.parseString(json).getAsJsonObject();
        JsonObject param = command.has("param") ? command.getAsJsonObject("param") : new JsonObject();
        RECEIVED.add(command);
        List<Object> notifies = new ArrayList<>();
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", handle(command.get("cmd").getAsInt(), param, reply, notifies));
        post(notifies);
        return GSON.toJson(reply);
    }

    /**
     * Raises an incoming call from number and returns its call id.
     */
    public static synchronized int raiseIncomingCall(String peerNumber, String peerName, boolean video) {
        Call call = newCall(peerNumber, peerName, video, false);
        call.state = TsdkCallState.TSDK_E_CALL_STATE_IN.getIndex();
        List<Object> notifies = new ArrayList<>();
        notifies.add(notify(Evt.CALL_INCOMING, "callInfo", callInfo(call), "maybeVideoCall", video ? 1 : 0));
        post(notifies);
        return call.callId;
    }

    /**
     * The peer of a call asks to add video; returns false for an unknown call.
     */
    public static synchronized boolean raiseAddVideoRequest(int callId) {
        if (!CALLS.containsKey(callId)) {
            return false;
        }
        List<Object> notifies = new ArrayList<>();
        notifies.add(notify(Evt.OPEN_VIDEO_REQ, "callId", callId, "orientType", 0));
        post(notifies);
        return true;
    }

    /**
     * The platform signs the signed-in account out for reason (0 signed in elsewhere, 1 stopped,
     * 2 expired); false when no account is signed in.
     */
    public static synchronized boolean raiseForcedLogout(int reason) {
        if (account == null) {
            return false;
        }
        account = null;
        number = null;
        platform = null;
        platformAccount = null;
        List<Object> notifies = new ArrayList<>();
        notifies.add(notify(Evt.FORCE_LOGOUT, "userId", userId,
                "serviceAccountType", TsdkServiceAccountType.TSDK_E_VOIP_SERVICE_ACCOUNT.getIndex(),
                "forceLogoutInfo", map("reason", reason)));
        post(notifies);
        return true;
    }

    /**
     * Whether the peer of a call refuses the video the app adds to it.
     */
    public static synchronized void setRefuseVideo(boolean refuse) {
        refuseVideo = refuse;
    }

    /**
     * The meeting server changed a meeting: each live conference reports its booking as it now
     * stands, and ends with its call when the booking is gone.
     */
    public static synchronized void platformChanged() {
        List<Object> notifies = new ArrayList<>();
        for (Conf conf : CONFS.values()) {
            if (conf.booked && (platform == null || platform.getMeeting(conf.meeting.conferid) != conf.meeting)) {
                endCall(CALLS.get(conf.callId), notifies);
            } else if (conf.reported) {
                report(conf, notifies);
            }
        }
        post(notifies);
    }

    /**
     * The commands received so far ({"cmd","description","param"}), oldest first.
     */
    public static List<JsonObject> received() {
        return RECEIVED;
    }

    private static void post(List<Object> notifies) {
        if (!notifies.isEmpty()) {
            POSTER.schedule(() -> send(notifies), NOTIFY_DELAY_MS, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Posts, after delayMs, the notifications that build gives from the state at that time.
     */
    private static void later(long delayMs, Consumer<List<Object>> build) {
        POSTER.schedule(() -> {
            List<Object> notifies = new ArrayList<>();
            synchronized (TsdkEngine.class) {
                build.accept(notifies);
            }
            send(notifies);
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    private static void send(List<Object> notifies) {
        for (Object notify : notifies) {
            postNotify(GSON.toJson(notify));
        }
    }

    private static int handle(int cmd, JsonObject param, Map<String, Object> reply, List<Object> out) {
        switch (cmd) {
            case TsdkCommand.LOGIN:
                return login(param.getAsJsonObject("loginParam"), out);
            case TsdkCommand.LOGOUT:
                account = null;
                number = null;
                platform = null;
                platformAccount = null;
                out.add(notify(Evt.LOGOUT_SUCCESS, "userId", userId,
                        "serviceAccountType", TsdkServiceAccountType.TSDK_E_VOIP_SERVICE_ACCOUNT.getIndex()));
                return RESULT_OK;
            case START_CALL:
                return startCall(param, reply, out);
            case TsdkCommand.ACCEPT_CALL:
                return acceptCall(CALLS.get(integer(param, "callId")), integer(param, "isVideo") == 1, out);
            case TsdkCommand.END_CALL:
                return endCall(CALLS.get(integer(param, "callId")), out);
            case TsdkCommand.ADD_VIDEO:
                if (refuseVideo && CALLS.containsKey(integer(param, "callId"))) {
                    out.add(notify(Evt.REFUSE_OPEN_VIDEO_IND, "callId", integer(param, "callId")));
                    return RESULT_OK;
                }
                return changeVideo(CALLS.get(integer(param, "callId")), true, out);
            case TsdkCommand.DEL_VIDEO:
                return changeVideo(CALLS.get(integer(param, "callId")), false, out);
            case TsdkCommand.REPLY_ADD_VIDEO:
                // Accepting the peer's request opens video; refusing only needs a known call.
                Call call = CALLS.get(integer(param, "callId"));
                if (integer(param, "isAccept") == 1) {
                    return changeVideo(call, true, out);
                }
                return call == null ? RESULT_INVALID_PARAM : RESULT_OK;
            case TsdkCommand.GET_SPEAK_VOLUME:
                reply.put("param", map("speakVolume", speakVolume));
                return RESULT_OK;
            case TsdkCommand.SET_SPEAK_VOLUME:
                speakVolume = integer(param, "speakVolume");
                return RESULT_OK;
            case TsdkCommand.GET_MOBILE_AUDIO_ROUTE:
                reply.put("param", map("route", audioRoute));
                return RESULT_OK;
            case SET_MOBILE_AUDIO_ROUTE:
                audioRoute = integer(param, "route");
                // The device takes the route at once and reports it for the live call.
                int liveCall = CALLS.isEmpty() ? 0 : CALLS.keySet().iterator().next();
                out.add(notify(Evt.CALL_ROUTE_CHANGE, "callId", liveCall, "route", audioRoute));
                return RESULT_OK;
            case TsdkCommand.START_PLAY_MEDIA:
                reply.put("param", map("handle", IDS.incrementAndGet()));
                return RESULT_OK;
            case SET_VIDEO_DEFINITION_POLICY:
                videoDefinition = integer(param, "videoDefinitionPolicy");
                return RESULT_OK;
            case TsdkCommand.GET_CALL_STREAM_INFO:
                return streamInfo(CALLS.get(integer(param, "callId")), reply);
            case JOIN_CONFERENCE:
                return joinConference(param, reply, out);
            case START_AUX_DATA:
                out.add(notify(Evt.AUX_SENDING, "callId", integer(param, "callId")));
                return RESULT_OK;
            case LOG_UPLOAD:
                String logPath = string(param, "logPath");
                boolean found = logPath != null && new File(logPath).exists();
                out.add(notify(Evt.LOG_UPLOAD_RESULT, "result", found ? RESULT_OK : RESULT_INVALID_PARAM,
                        "reasonDescription", found ? "" : "no log file at " + logPath));
                return RESULT_OK;
            default:
                break;
        }
        if (param.has("confHandle")) {
            Conf conf = CONFS.get(integer(param, "confHandle"));
            return conf == null ? RESULT_INVALID_PARAM : confControl(cmd, conf, param, out);
        }
        // Settings, media and device commands (config, windows, camera, DTMF...) only succeed.
        return RESULT_OK;
    }

    private static int login(JsonObject loginParam, List<Object> out) {
        String name = string(loginParam, "userName");
        if (name == null || name.isEmpty()) {
            return RESULT_INVALID_PARAM;
        }
        userId = IDS.incrementAndGet();
        platform = null;
        platformAccount = null;
        for (MeetingServer server : MeetingServer.running()) {
            MeetingServer.Account held = server.conferenceAccount(name);
            if (held != null && held.smcPassword.equals(string(loginParam, "password"))) {
                platform = server;
                platformAccount = held;
            }
        }
        if (platform == null) {
            account = null;
            number = null;
            out.add(notify(Evt.LOGIN_FAILED, "userId", userId,
                    "serviceAccountType", TsdkServiceAccountType.TSDK_E_VOIP_SERVICE_ACCOUNT.getIndex(),
                    "loginFailedInfo", map("reasonCode", LOGIN_PASSWORD_ERROR,
                            "reasonDescription", "wrong conference account or password")));
            return RESULT_OK;
        }
        account = name;
        number = name;
        out.add(notify(Evt.LOGIN_SUCCESS, "userId", userId,
                "serviceAccountType", TsdkServiceAccountType.TSDK_E_VOIP_SERVICE_ACCOUNT.getIndex(),
                "loginSuccessInfo", map("loginServerType", 0, "confEnvType", 0, "passwordExpire", 0)));
        out.add(notify(Evt.VOIP_ACCOUNT_STATUS, "userId", userId,
                "voipAccountInfo", map("number", number, "account", account)));
        return RESULT_OK;
    }

    private static Call newCall(String peerNumber, String peerName, boolean video, boolean caller) {
        Call call = new Call();
        call.callId = IDS.incrementAndGet();
        call.peerNumber = peerNumber;
        call.peerName = peerName;
        call.video = video;
        call.caller = caller;
        CALLS.put(call.callId, call);
        return call;
    }

    private static Map<String, Object> callInfo(Call call) {
        Conf conf = CONFS.get(call.confHandle);
        return map("callId", call.callId, "peerNumber", call.peerNumber, "peerDisplayName", call.peerName,
                "isVideoCall", call.video ? 1 : 0, "isCaller", call.caller ? 1 : 0, "callState", call.state,
                "isFocus", call.confHandle != 0 ? 1 : 0, "confId", conf == null ? null : conf.confId,
                "isSvcCall", conf != null && conf.meeting.svc ? 1 : 0,
                "reasonCode", call.reason, "reasonDescription", "");
    }

    private static int startCall(JsonObject param, Map<String, Object> reply, List<Object> out) {
        String callee = string(param, "calleeNumber");
        if (callee == null || callee.isEmpty()) {
            return RESULT_INVALID_PARAM;
        }
        Call call = newCall(callee, string(param, "calleeName"), integer(param, "isVideo") == 1, true);
        call.state = TsdkCallState.TSDK_E_CALL_STATE_OUT.getIndex();
        reply.put("param", map("callId", call.callId));
        out.add(notify(Evt.CALL_START_RESULT, "callId", call.callId, "result", RESULT_OK, "reasonDescription", ""));
        out.add(notify(Evt.CALL_OUTGOING, "callId", call.callId, "callInfo", callInfo(call)));
        out.add(notify(Evt.CALL_RINGBACK, "callId", call.callId));
        // The peer answers a moment later, unless the call has ended by then.
        later(CONNECT_DELAY_MS, connect -> {
            if (CALLS.get(call.callId) == call) {
                connect.add(notify(Evt.CALL_RTP_CREATED, "callId", call.callId));
                call.state = TsdkCallState.TSDK_E_CALL_STATE_LIVE.getIndex();
                connect.add(notify(Evt.CALL_CONNECTED, "callId", call.callId, "callInfo", callInfo(call),
                        "isRejoinConf", 0));
            }
        });
        return RESULT_OK;
    }

    private static int acceptCall(Call call, boolean video, List<Object> out) {
        if (call == null || call.state != TsdkCallState.TSDK_E_CALL_STATE_IN.getIndex()) {
            return RESULT_INVALID_PARAM;
        }
        call.video = video;
        call.state = TsdkCallState.TSDK_E_CALL_STATE_LIVE.getIndex();
        out.add(notify(Evt.CALL_RTP_CREATED, "callId", call.callId));
        out.add(notify(Evt.CALL_CONNECTED, "callId", call.callId, "callInfo", callInfo(call), "isRejoinConf", 0));
        return RESULT_OK;
    }

    private static int endCall(Call call, List<Object> out) {
        if (call == null) {
            return RESULT_INVALID_PARAM;
        }
        CALLS.remove(call.callId);
        CONFS.remove(call.confHandle);
        out.add(notify(Evt.CALL_ENDED, "callId", call.callId, "callInfo", callInfo(call)));
        out.add(notify(Evt.CALL_DESTROY, "callId", call.callId, "callInfo", callInfo(call)));
        return RESULT_OK;
    }

    /**
     * The peer takes every video change at once.
     */
    private static int changeVideo(Call call, boolean video, List<Object> out) {
        if (call == null) {
            return RESULT_INVALID_PARAM;
        }
        call.video = video;
        int sendMode = video ? SEND_RECV : TsdkMediaSendMode.TSDK_E_MEDIA_SEND_MODE_INACTIVE.getIndex();
        out.add(notify(Evt.SESSION_MODIFIED, "callId", call.callId, "sessionInfo",
                map("callId", call.callId, "videoSendMode", sendMode, "isSvcCall", 0)));
        out.add(notify(video ? Evt.OPEN_VIDEO_IND : Evt.CLOSE_VIDEO_IND, "callId", call.callId));
        return RESULT_OK;
    }

    private static int streamInfo(Call call, Map<String, Object> reply) {
        if (call == null) {
            return RESULT_INVALID_PARAM;
        }
        Map<String, Object> audio = map("encodeProtocol", "OPUS", "decodeProtocol", "OPUS", "sendBitRate", 32000,
                "recvBitRate", 32000, "sendDelay", 20, "recvDelay", 20, "sendJitter", 2, "recvJitter", 2);
        // A stream the call does not carry is reported with empty names and sizes; video has the
        // size of the definition policy last set.
        int[] size = VIDEO_SIZES[Math.max(1, Math.min(VIDEO_SIZES.length, videoDefinition)) - 1];
        String sizeText = size[0] + "*" + size[1];
        Map<String, Object> video = !call.video ? noStream() : map("encodeName", "H264", "decodeName", "H264",
                "sendBitRate", 1024000, "recvBitRate", 1024000, "sendFrameRate", 30, "recvFrameRate", 30,
                "encoderSize", sizeText, "decoderSize", sizeText, "width", size[0], "height", size[1]);
        reply.put("param", map("streamInfo", map("audioStreamInfo", audio, "videoStreamInfo", video,
                "dataStreamInfo", noStream(), "svcVideoStreamInfo", new ArrayList<>())));
        return RESULT_OK;
    }

    private static Map<String, Object> noStream() {
        return map("encodeName", "", "decodeName", "", "encoderSize", "", "decoderSize", "");
    }

    private static int joinConference(JsonObject param, Map<String, Object> reply, List<Object> out) {
        JsonObject joinParam = param.getAsJsonObject("confJoinParam");
        String accessNumber = string(joinParam, "accessNumber");
        String joinNumber = string(param, "joinNumber");
        if (accessNumber == null || accessNumber.isEmpty() || joinNumber == null || joinNumber.isEmpty()
                || platformAccount == null) {
            return RESULT_INVALID_PARAM;
        }
        Conf conf = new Conf();
        conf.handle = IDS.incrementAndGet();
        conf.accessNumber = accessNumber;
        conf.confId = accessNumber.matches("[1-9][0-9]{0,8}") ? accessNumber : String.valueOf(100000 + conf.handle);
        conf.video = integer(param, "isVideo") == 1;
        conf.meeting = platform.booking(accessNumber);
        conf.booked = conf.meeting != null;
        if (!conf.booked) {
            conf.meeting = new MeetingServer.Meeting();
            conf.meeting.confername = accessNumber;
            conf.meeting.starttime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
            conf.meeting.endtime = "";
        }
        conf.selfNumber = joinNumber;
        Call call = newCall(accessNumber, conf.meeting.confername, conf.video, true);
        call.confHandle = conf.handle;
        conf.callId = call.callId;
        reply.put("param", map("callId", call.callId));

        call.state = TsdkCallState.TSDK_E_CALL_STATE_OUT.getIndex();
        out.add(notify(Evt.CALL_OUTGOING, "callId", call.callId, "callInfo", callInfo(call)));
        String password = string(joinParam, "confPassword");
        if (conf.booked && !conf.meeting.confpassword.equals(password == null ? "" : password)) {
            call.reason = JOIN_FAILED;
            return endCall(call, out);
        }
        // The terminal is the booking's participant of the signed-in account, or joins it.
        for (MeetingServer.Participant p : conf.meeting.participants) {
            if (platformAccount.accountId.equals(p.participantId) || platformAccount.termId.equals(p.termId)) {
                conf.self = p;
            }
        }
        if (conf.self == null) {
            conf.self = new MeetingServer.Participant();
            conf.self.participantId = platformAccount.accountId;
            conf.self.termId = platformAccount.termId;
            conf.self.participantName = platformAccount.accountName;
            conf.meeting.participants.add(conf.self);
        }
        conf.self.status = 1;
        // The meeting's host takes the chair when nobody holds it.
        String host = conf.meeting.hostaccount.isEmpty() ? conf.meeting.accountid : conf.meeting.hostaccount;
        if (conf.booked && conf.meeting.hostAccountId.isEmpty() && platformAccount.accountId.equals(host)) {
            conf.meeting.hostAccountId = platformAccount.accountId;
        }
        CONFS.put(conf.handle, conf);
        call.state = TsdkCallState.TSDK_E_CALL_STATE_LIVE.getIndex();
        out.add(notify(Evt.CALL_CONNECTED, "callId", call.callId, "callInfo", callInfo(call), "isRejoinConf", 0));
        TsdkConfMediaType mediaType = conf.video ? TsdkConfMediaType.TSDK_E_CONF_MEDIA_VIDEO
                : TsdkConfMediaType.TSDK_E_CONF_MEDIA_VOICE;
        out.add(notify(Evt.JOIN_CONF_RESULT, "handle", conf.handle, "result", 0, "reasonDescription", "",
                "info", map("callId", call.callId, "confMediaType", mediaType.getIndex(), "isHdConf", 1,
                        "confEnvType", 0, "confId", conf.confId, "isRejoinConf", 0)));
        later(CONF_DELAY_MS, state -> {
            if (CONFS.get(conf.handle) == conf) {
                conf.reported = true;
                report(conf, state);
            }
        });
        return RESULT_OK;
    }

    /**
     * The conference's status (its connected participants, the chair's first), and its base info
     * when the end time differs from the one last reported.
     */
    private static void report(Conf conf, List<Object> out) {
        out.add(statusUpdate(conf));
        MeetingServer.Meeting meeting = conf.meeting;
        if (!meeting.endtime.equals(conf.endTime)) {
            conf.endTime = meeting.endtime;
            // Only the chair is told the chair password.
            out.add(notify(Evt.CONF_BASE_INFO_IND, "confBaseInfo", map("confId", conf.confId,
                    "subject", meeting.confername, "accessNumber", conf.accessNumber, "startTime", meeting.starttime,
                    "endTime", meeting.endtime, "scheduserName", meeting.accountname,
                    "scheduserAccount", meeting.accountid,
                    "chairmanPwd", isChairman(conf, conf.self) ? meeting.hostpassword : "",
                    "guestPwd", meeting.confpassword, "guestLink", "")));
        }
    }

    private static boolean isChairman(Conf conf, MeetingServer.Participant p) {
        return conf.meeting.hostAccountId.equals(p.participantId);
    }

    private static Object statusUpdate(Conf conf) {
        List<Object> list = new ArrayList<>();
        boolean hasChairman = false;
        for (MeetingServer.Participant p : conf.meeting.participants) {
            if (p.status != 1) {
                continue;
            }
            hasChairman |= isChairman(conf, p);
            TsdkConfRole role = isChairman(conf, p) ? TsdkConfRole.TSDK_E_CONF_ROLE_CHAIRMAN
                    : TsdkConfRole.TSDK_E_CONF_ROLE_ATTENDEE;
            boolean audio = !conf.video || p.voice == 1;
            list.add(map("statusInfo", map("isSelf", p == conf.self ? 1 : 0, "isMute", p.mute,
                    "isBroadcast", p.broadCaster, "isPresent", 1, "state", 1, "isAudio", audio ? 1 : 0,
                    "hasCamera", audio ? 0 : 1),
                    "baseInfo", map("number", p == conf.self ? conf.selfNumber : p.ip, "displayName", p.participantName,
                            "userId", userId(conf, p), "role", role.getIndex())));
        }
        return notify(Evt.INFO_AND_STATUS_UPDATE, "handle", conf.handle, "confStatus", map(
                "updateType", TsdkConfAttendeeUpdateType.TSDK_E_CONF_ATTENDEE_UPDATE_ALL.getIndex(),
                "confId", conf.confId, "subject", conf.meeting.confername, "isLock", conf.locked ? 1 : 0,
                "isRecord", conf.record ? 1 : 0, "isLiveBroadcast", conf.live ? 1 : 0, "isHdConf", 1,
                "confMediaType", (conf.video ? TsdkConfMediaType.TSDK_E_CONF_MEDIA_VIDEO
                        : TsdkConfMediaType.TSDK_E_CONF_MEDIA_VOICE).getIndex(),
                "hasChairman", hasChairman ? 1 : 0, "isSubtitleEnable", conf.subtitle ? 1 : 0,
                "attendeeNum", list.size(), "size", list.size(), "attendeeList", list));
    }

    /**
     * A participant's user id in the conference, the same for as long as the conference lasts.
     */
    private static int userId(Conf conf, MeetingServer.Participant p) {
        return conf.userIds.computeIfAbsent(p, key -> conf.userIds.size() + 1);
    }

    /**
     * One conference control command: the operation's result, then the status it changes.
     */
    private static int confControl(int cmd, Conf conf, JsonObject param, List<Object> out) {
        TsdkConfOperationType operation;
        int reason = 0;
        switch (cmd) {
            case MUTE_ATTENDEE:
                MeetingServer.Participant target = null;
                for (MeetingServer.Participant p : conf.meeting.participants) {
                    target = Integer.valueOf(integer(param, "userId")).equals(conf.userIds.get(p)) ? p : target;
                }
                if (target == null) {
                    return RESULT_INVALID_PARAM;
                }
                target.mute = integer(param, "isMute");
                operation = target.mute == 1 ? TsdkConfOperationType.TSDK_E_CONF_MUTE_ATTENDEE
                        : TsdkConfOperationType.TSDK_E_CONF_UNMUTE_ATTENDEE;
                break;
            case TsdkCommand.LOCK_CONFERENCE:
                conf.locked = integer(param, "isLock") == 1;
                operation = conf.locked ? TsdkConfOperationType.TSDK_E_CONF_LOCK_CONF
                        : TsdkConfOperationType.TSDK_E_CONF_UNLOCK_CONF;
                out.add(notify(Evt.LOCK_CONF_IND, "isLock", conf.locked ? 1 : 0));
                break;
            case TsdkCommand.REQUEST_CHAIRMAN:
                // The chair goes to whoever gives the booking's chair password.
                operation = TsdkConfOperationType.TSDK_E_CONF_REQUEST_CHAIRMAN;
                if (conf.booked && conf.meeting.hostpassword.equals(string(param, "chairmanPwd"))) {
                    conf.meeting.hostAccountId = conf.self.participantId;
                } else {
                    reason = CHAIRMAN_PASSWORD_ERROR;
                }
                break;
            case TsdkCommand.RELEASE_CHAIRMAN:
                if (isChairman(conf, conf.self)) {
                    conf.meeting.hostAccountId = "";
                }
                operation = TsdkConfOperationType.TSDK_E_CONF_RELEASE_CHAIRMAN;
                break;
            case TsdkCommand.POSTPONE_CONFERENCE:
                try {
                    conf.meeting.postpone(integer(param, "time"));
                } catch (ParseException e) {
                    // A conference without an end time can't be extended.
                    reason = RESULT_INVALID_PARAM;
                }
                operation = TsdkConfOperationType.TSDK_E_CONF_POSTPONE_CONF;
                break;
            case SET_RECORD_BROADCAST:
                conf.record = integer(param, "recordBroadcast")
                        == TsdkConfRecordStatus.TSDK_E_CONF_RECORD_START.getIndex();
                operation = conf.record ? TsdkConfOperationType.TSDK_E_CONF_START_RECORD_BROADCAST
                        : TsdkConfOperationType.TSDK_E_CONF_STOP_RECORD_BROADCAST;
                break;
            case TsdkCommand.SET_LIVE_BROADCAST:
                conf.live = integer(param, "isLiveBroadcast") == 1;
                operation = conf.live ? TsdkConfOperationType.TSDK_E_CONF_START_LIVE_BROADCAST
                        : TsdkConfOperationType.TSDK_E_CONF_STOP_LIVE_BROADCAST;
                break;
            case SET_CONF_SUBTITLE:
                conf.subtitle = integer(param, "isConfSubtitleEnable") == 1;
                operation = TsdkConfOperationType.TSDK_E_CONF_CONF_SUBTITLE_SWITCH;
                break;
            case WATCH_ATTENDEE:
                operation = TsdkConfOperationType.TSDK_E_CONF_WATCH_ATTENDEE;
                break;
            case WATCH_SVC_ATTENDEE:
                operation = TsdkConfOperationType.TSDK_E_CONF_WATCH_SVC_ATTENDEE;
                break;
            case TsdkCommand.LEAVE_CONFERENCE:
            case TsdkCommand.END_CONFERENCE:
                return endCall(CALLS.get(conf.callId), out);
            default:
                return RESULT_OK;
        }
        out.add(notify(Evt.CONFCTRL_OPERATION_RESULT, "handle", conf.handle, "resultInfo",
                map("operationType", operation.getIndex(), "reasonCode", reason, "description", "")));
        report(conf, out);
        return RESULT_OK;
    }

    private static Map<String, Object> notify(Evt evt, Object... param) {
        return map("notify", evt.id, "description", evt.description(), "param", map(param));
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static int integer(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? 0 : element.getAsInt();
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
