package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huawei.ecterminalsdk.standin.TsdkEngine;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the meeting-management server: the server that books meetings and commands the
 * conference equipment (terminals, audio, broadcast) for them. It is a plain stand-in so the app's
 * conference control can run here: a small HTTP server on 127.0.0.1 answering the
 * pcms/interface/conference endpoints of com.ralreria.cloudlink.mmgr.MMgrUrls with the
 * {flag, msg, data} envelope, from meetings and participants held in memory. Nothing is sent to
 * any device. Further endpoints are added with route(). It also answers the account, log-upload
 * and web-page URLs of com.ralreria.mobilemeetingmgr.data.utils.Urls from accounts held in memory.
 * The conference engine stand-in (TsdkEngine) is the equipment these servers command: it signs in
 * with the conference accounts they hold, runs the meetings they book, and is told of each change
 * made to a meeting here.
 */
public class MeetingServer {
    /** Message the app maps to "meeting does not exist" (IMMgrMeetingMode.MEETING_NO_EXIT). */
    public static final String NO_MEETING = "会议不存在";
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String CONF = "/pcms/interface/conference/([^/]+)/control";

    /** Handles one request: the path's groups, the query and the JSON body; returns data or throws Fail. */
    public interface Handler {
        Object handle(Matcher path, Map<String, String> query, JsonObject body) throws Fail;
    }

    /** An answer with a non-zero flag. */
    public static class Fail extends Exception {
        final int flag;

        public Fail(int flag, String msg) {
            super(msg);
            this.flag = flag;
        }
    }

    public static class Participant {
        public String  participantId;
        public String  termId;
        public String  participantName;
        public String  ip = "127.0.0.1";
        /** 1: connected to the meeting; 2: disconnected. */
        public int     status = 1;
        public int     mute;
        public int     broadCaster;
        /** 1: audio-only terminal. */
        public int     voice;
        public boolean isWatching;
    }

    public static class Meeting {
        public String conferid;
        public String confername;
        public String confernumber;
        public String confpassword = "";
        public String accountid;
        public String accountname;
        public String hostaccount = "";
        public String hostaccountname = "";
        public String hostpassword;
        public String starttime;
        public String realstarttime;
        public String endtime;
        /** Media type as the app reads it (1 video). */
        public int    mediatype = 1;
        public int    status = 10;
        public int    livetype;
        public String liveLink = "";
        /** Whether the conference equipment runs it as an SVC conference (the app pages its video members). */
        public boolean svc;
        /** Account id of the current host (applyHost, or the conference's chair), "" for none. */
        public volatile String hostAccountId = "";
        public final List<Participant> participants = new CopyOnWriteArrayList<>();

        public Participant addParticipant(String participantId, String termId, String name) {
            Participant p = new Participant();
            p.participantId = participantId;
            p.termId = termId;
            p.participantName = name;
            participants.add(p);
            TsdkEngine.platformChanged();
            return p;
        }

        /** Moves the end time by minutes. */
        public void postpone(long minutes) throws ParseException {
            SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
            endtime = format.format(new Date(format.parse(endtime).getTime() + minutes * 60_000L));
        }

        Participant find(String id) throws Fail {
            for (Participant p : participants) {
                if (id.equals(p.participantId) || id.equals(p.termId)) {
                    return p;
                }
            }
            throw new Fail(10006, "终端不存在");
        }
    }

    private static class Route {
        final String  method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    /** The servers running in this process: the meeting platform the engine stand-in signs in to. */
    private static final List<MeetingServer> RUNNING = new CopyOnWriteArrayList<>();

    private final Gson                 gson     = new Gson();
    private final List<Route>          routes   = new CopyOnWriteArrayList<>();
    private final Map<String, Meeting> meetings = new LinkedHashMap<>();
    private HttpServer                 server;
    private int                        nextId   = 1;

    public MeetingServer() {
        route("GET", "/pcms/interface/conference/conferNum/v4", (m, q, b) -> {
            Map<String, Object> data = new HashMap<>();
            data.put("conferId", byNumber(q.get("conferNum")).conferid);
            return data;
        });
        route("GET", "/pcms/interface/conference/([^/]+)/conferDetail/v4", (m, q, b) -> detail(meeting(m.group(1))));
        route("POST", CONF + "/applyHost/v4", (m, q, b) -> applyHost(meeting(m.group(1)), str(b, "hostAccount"), str(b, "hostPassword")));
        route("PUT", CONF + "/endTime/v4", (m, q, b) -> extend(meeting(m.group(1)), b.get("hours").getAsInt(), b.get("minutes").getAsInt()));
        route("DELETE", CONF + "/v4", (m, q, b) -> {
            synchronized (meetings) {
                meetings.remove(meeting(m.group(1)).conferid);
            }
            return null;
        });
        route("GET", CONF + "/terminal/all/v4", (m, q, b) -> participants(meeting(m.group(1))));
        route("PUT", CONF + "/terminal/([^/]+)/connection/v4", (m, q, b) -> {
            meeting(m.group(1)).find(m.group(2)).status = "connect".equals(str(b, "action")) ? 1 : 2;
            return null;
        });
        route("PUT", CONF + "/terminal/([^/]+)/audio/v4", (m, q, b) -> mute(meeting(m.group(1)), m.group(2), "mute".equals(str(b, "action"))));
        route("POST", CONF + "/terminal/([^/]+)/broadcast/v4", (m, q, b) -> broadcast(meeting(m.group(1)), m.group(2), "7".equals(str(b, "sceneType"))));
        route("DELETE", CONF + "/terminal/([^/]+)/v4", (m, q, b) -> {
            Meeting meeting = meeting(m.group(1));
            meeting.participants.remove(meeting.find(m.group(2)));
            return null;
        });
        accountRoutes();
    }

    /** Adds an endpoint; the path is a regular expression over the whole path, groups go to the handler. */
    public void route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), handler));
    }

    /** Books a meeting starting now for an hour, owned by accountId, with the given host (chairman) password. */
    public Meeting addMeeting(String number, String name, String accountId, String hostPassword) {
        Meeting meeting = new Meeting();
        synchronized (meetings) {
            meeting.conferid = String.valueOf(nextId++);
            meetings.put(meeting.conferid, meeting);
        }
        meeting.confernumber = number;
        meeting.confername = name;
        meeting.accountid = accountId;
        meeting.accountname = accountId;
        meeting.hostpassword = hostPassword;
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
        long now = System.currentTimeMillis();
        meeting.starttime = format.format(new Date(now));
        meeting.realstarttime = meeting.starttime;
        meeting.endtime = format.format(new Date(now + 3600_000L));
        return meeting;
    }

    public Meeting getMeeting(String conferId) {
        synchronized (meetings) {
            return meetings.get(conferId);
        }
    }

    /** The meeting booked under this number, or null. */
    public Meeting booking(String number) {
        try {
            return byNumber(number);
        } catch (Fail fail) {
            return null;
        }
    }

    public static List<MeetingServer> running() {
        return RUNNING;
    }

    public MeetingServer start() throws IOException {
        return start(0);
    }

    /** Starts on 127.0.0.1 at the given port (0 for a free one). */
    public MeetingServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        RUNNING.add(this);
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The server address as CommonData holds it: it ends with a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** A header of the request being answered (for handlers). */
    public String header(String name) {
        return current.get().getRequestHeaders().getFirst(name);
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        RUNNING.remove(this);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    query.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        current.set(exchange);
        JsonObject body;
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            body = text.trim().startsWith("{") ? gson.fromJson(text, JsonObject.class) : new JsonObject();
        }
        int code = 404;
        Map<String, Object> envelope = new LinkedHashMap<>();
        Reply reply = null;
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (route.method.equals(exchange.getRequestMethod()) && matcher.matches()) {
                code = 200;
                try {
                    Object data = route.handler.handle(matcher, query, body);
                    if (data instanceof Reply) {
                        reply = (Reply) data;
                        break;
                    }
                    envelope.put("flag", 0);
                    envelope.put("msg", "success");
                    envelope.put("data", data);
                } catch (Fail fail) {
                    envelope.put("flag", fail.flag);
                    envelope.put("msg", fail.getMessage());
                } catch (RuntimeException e) {
                    envelope.put("flag", 10001);
                    envelope.put("msg", "参数错误");
                }
                break;
            }
        }
        // The conference equipment takes each change made to a meeting.
        if (path.startsWith("/pcms/interface/conference/") && !"GET".equals(exchange.getRequestMethod())
                && Integer.valueOf(0).equals(envelope.get("flag"))) {
            TsdkEngine.platformChanged();
        }
        byte[] out = code == 200 ? gson.toJson(envelope).getBytes(StandardCharsets.UTF_8) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        if (reply != null) {
            out = reply.body;
            reply.headers.forEach(exchange.getResponseHeaders()::set);
        }
        exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Meeting meeting(String conferId) throws Fail {
        Meeting meeting = getMeeting(conferId);
        if (meeting == null) {
            throw new Fail(10005, NO_MEETING);
        }
        return meeting;
    }

    private Meeting byNumber(String number) throws Fail {
        synchronized (meetings) {
            for (Meeting meeting : meetings.values()) {
                if (meeting.confernumber.equals(number)) {
                    return meeting;
                }
            }
        }
        throw new Fail(10005, NO_MEETING);
    }

    private static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    private Object detail(Meeting meeting) {
        Map<String, Object> conference = new LinkedHashMap<>();
        for (String key : new String[]{"accountid", "hostaccountname", "conferid", "confername", "starttime",
                "realstarttime", "endtime", "mediatype", "accountname", "hostaccount", "hostpassword", "confernumber",
                "confpassword", "status", "livetype", "liveLink"}) {
            try {
                conference.put(key, Meeting.class.getField(key).get(meeting));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        Map<String, Object> cloud = new LinkedHashMap<>();
        cloud.put("cloudName", meeting.confername);
        cloud.put("cloudNumber", meeting.confernumber);
        cloud.put("cloudUrl", "");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cloudConfer", cloud);
        data.put("conference", conference);
        data.put("liveAddress", meeting.liveLink);
        return data;
    }

    /** An empty account and password release the host; otherwise the password must be the meeting's. */
    private Object applyHost(Meeting meeting, String account, String password) throws Fail {
        if (account.isEmpty() && password.isEmpty()) {
            meeting.hostAccountId = "";
            return null;
        }
        if (!password.equals(meeting.hostpassword)) {
            throw new Fail(10010, "主持人密码错误");
        }
        meeting.hostAccountId = account;
        return null;
    }

    private Object extend(Meeting meeting, int hours, int minutes) throws Fail {
        try {
            meeting.postpone(hours * 60L + minutes);
        } catch (ParseException e) {
            throw new Fail(10001, "参数错误");
        }
        return null;
    }

    private Object participants(Meeting meeting) {
        List<Map<String, Object>> list = new ArrayList<>();
        Account me = byToken(header("token"));
        String self = me == null ? null : me.termId;
        for (Participant p : meeting.participants) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("participantId", p.participantId);
            item.put("ip", p.ip);
            item.put("broadCaster", p.broadCaster);
            item.put("isSelf", p.termId != null && p.termId.equals(self));
            item.put("isWatching", p.isWatching);
            item.put("voice", p.voice);
            item.put("isHost", meeting.hostAccountId.equals(p.participantId));
            item.put("termId", p.termId);
            item.put("participantName", p.participantName);
            item.put("status", p.status);
            item.put("mute", p.mute);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", list);
        data.put("hostAccountId", meeting.hostAccountId);
        return data;
    }

    private Object mute(Meeting meeting, String id, boolean mute) throws Fail {
        if ("all".equals(id)) {
            for (Participant p : meeting.participants) {
                p.mute = mute ? 1 : 0;
            }
        } else {
            meeting.find(id).mute = mute ? 1 : 0;
        }
        return null;
    }

    /** Broadcasting one terminal ends any other broadcast; a cancel, whichever terminal it names, ends the meeting's broadcast. */
    private Object broadcast(Meeting meeting, String id, boolean on) throws Fail {
        Participant target = meeting.find(id);
        for (Participant p : meeting.participants) {
            p.broadCaster = 0;
        }
        target.broadCaster = on ? 1 : 0;
        return null;
    }

    // ---- Accounts, log upload and web pages (com.ralreria.mobilemeetingmgr.data.utils.Urls) ----

    /** An answer written as it is (another envelope, a page, a header), instead of {flag, msg, data}. */
    public static class Reply {
        final byte[]              body;
        final Map<String, String> headers = new HashMap<>();

        Reply(String type, String body) {
            this.body = body.getBytes(StandardCharsets.UTF_8);
            headers.put("Content-Type", type);
        }
    }

    /** An app account, its conference (SMC) account and the app versions it is offered. */
    public static class Account {
        public String userName;
        public String password;
        public String accountId;
        public String accountName;
        /** The conference platform the engine logs in to, and the conference account it logs in with. */
        public String ip = "127.0.0.1";
        public String httpPort = "443";
        public String smcUserName;
        public String smcPassword;
        public String termId;
        /** Version codes: below min with clientForcedUpdate 1 forces the update, below max offers it. */
        public String androidMinPublish = "1";
        public String androidMaxPublish = "1";
        /** The update link; null: this server's confApp/update.html. */
        public String androidPublishUpdate;
        public int    clientForcedUpdate;
    }

    private final ThreadLocal<HttpExchange> current  = new ThreadLocal<>();
    private final Map<String, Account>      accounts = new LinkedHashMap<>();
    private final Map<String, Account>      tokens   = new HashMap<>();
    private final List<JsonObject>          logs     = new CopyOnWriteArrayList<>();
    private java.util.function.Predicate<String> ticketCheck = ticket -> false;
    private String                          ticketUser;

    /** Adds an account; its conference account is smcUserName/smcPassword, its terminal termId. */
    public Account addAccount(String userName, String password, String accountName, String smcUserName, String smcPassword, String termId) {
        Account account = new Account();
        account.userName = userName;
        account.password = password;
        account.accountName = accountName;
        account.smcUserName = smcUserName;
        account.smcPassword = smcPassword;
        account.termId = termId;
        synchronized (accounts) {
            account.accountId = String.valueOf(100 + accounts.size());
            accounts.put(userName, account);
        }
        return account;
    }

    /** The account whose conference account is smcUserName, or null. */
    public Account conferenceAccount(String smcUserName) {
        synchronized (accounts) {
            for (Account a : accounts.values()) {
                if (a.smcUserName.equals(smcUserName)) {
                    return a;
                }
            }
        }
        return null;
    }

    /** Ticket logins (loginType 1) log in as userName when check accepts the ticket (the identity server's). */
    public void setTicketLogin(java.util.function.Predicate<String> check, String userName) {
        ticketCheck = check;
        ticketUser = userName;
    }

    /** The uploaded logs, in order: {clientType, userName, logInfo} as sent. */
    public List<JsonObject> logs() {
        return logs;
    }

    /** The account a token was given to, or null. */
    public Account byToken(String token) {
        synchronized (accounts) {
            return token == null ? null : tokens.get(token);
        }
    }

    private void accountRoutes() {
        String account = "/pcms/interface/account";
        route("POST", account + "/login/v4", (m, q, b) -> login(b));
        route("GET", account + "/getAccountDetail/v4", (m, q, b) -> {
            Account a = byToken(current.get().getRequestHeaders().getFirst("token"));
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("code", a == null ? 401 : 0);
            envelope.put("msg", a == null ? "登录已失效" : "success");
            envelope.put("data", a == null ? null : userInfo(a));
            return new Reply("application/json;charset=utf-8", gson.toJson(envelope));
        });
        route("POST", "/pcms/interface/system/log/v4", (m, q, b) -> {
            if (str(b, "logInfo").isEmpty()) {
                throw new Fail(10001, "参数错误");
            }
            logs.add(b);
            return null;
        });
        route("GET", "/confApp/index.html", (m, q, b) -> page("会议管理",
                "<div id='page'>会议列表</div><script>if(location.hash.indexOf('invitationAttendee')>0)"
                        + "document.getElementById('page').textContent='邀请参会人';</script>"));
        route("GET", "/confApp/policy/privacy.html", (m, q, b) -> page("隐私政策", "<p>本应用仅为会议服务收集必要信息。</p>"));
    }

    /** loginType 2: userName and the URL-encoded password; 1: a ticket. Answers the token in a header. */
    private Object login(JsonObject b) throws Fail {
        Account a;
        synchronized (accounts) {
            if (b.has("loginType") && b.get("loginType").getAsInt() == 1) {
                a = ticketCheck.test(str(b, "ticket")) ? accounts.get(ticketUser) : null;
            } else {
                a = accounts.get(str(b, "userName"));
                if (a != null && !a.password.equals(URLDecoder.decode(str(b, "password"), StandardCharsets.UTF_8))) {
                    a = null;
                }
            }
            if (a == null) {
                throw new Fail(10002, "用户名或密码错误");
            }
        }
        String token = java.util.UUID.randomUUID().toString();
        synchronized (accounts) {
            tokens.put(token, a);
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("flag", 0);
        envelope.put("msg", "success");
        envelope.put("data", userInfo(a));
        Reply reply = new Reply("application/json;charset=utf-8", gson.toJson(envelope));
        reply.headers.put("token", token);
        return reply;
    }

    private Object userInfo(Account a) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userName", a.userName);
        user.put("accountId", a.accountId);
        user.put("accountName", a.accountName);
        Map<String, Object> terminal = new LinkedHashMap<>();
        terminal.put("ip", a.ip);
        terminal.put("httpPort", a.httpPort);
        terminal.put("smcUserName", a.smcUserName);
        terminal.put("smcPassword", a.smcPassword);
        terminal.put("termId", a.termId);
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("androidMinPublish", a.androidMinPublish);
        version.put("androidMaxPublish", a.androidMaxPublish);
        version.put("androidPublishUpdate", a.androidPublishUpdate != null ? a.androidPublishUpdate : baseUrl() + "confApp/update.html");
        version.put("clientForcedUpdate", a.clientForcedUpdate);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("accountInfo", user);
        info.put("softTerminalInfo", terminal);
        info.put("versionInfo", version);
        return info;
    }

    private static Reply page(String title, String body) {
        return new Reply("text/html;charset=utf-8", "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>");
    }
}
