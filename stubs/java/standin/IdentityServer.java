package standin;

import com.google.gson.Gson;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the sign-in (identity) service that the identity SDK (com.drabera.sdk) talks to.
 * It is a plain stand-in so the SDK's logins can run here: a small HTTP server on 127.0.0.1
 * answering the five /v1/sdk/mobile/... endpoints with {"code":"SUCCESS","data":...}. The SDK
 * encrypts each request with a key only the real service can open, so this stand-in does not
 * read the requests: every login succeeds, either at once (PERMIT) or, with setMfa(true), with an
 * MFA decision that asks for a second factor (SMS unless setMethods names others); an SMS check passes once a code was sent.
 * Point CoreLibConfig.HTTP_URL_SERVER at url().
 */
public class IdentityServer {

    public static final String BASE = "/ngiam-rst";
    private static final String API = BASE + "/v1/sdk/mobile";
    /** The user and the bound phone of an MFA decision. */
    public static final String USER = "user";
    public static final String PHONE = "13800138000";

    private final Gson gson = new Gson();
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
    private final Set<String> tickets = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private volatile boolean mfa;
    private volatile List<String> methods = List.of("SMS_OTP");
    private volatile boolean smsSent;
    private HttpServer server;

    public IdentityServer start() throws IOException {
        return start(0);
    }

    /** Starts on 127.0.0.1 at the given port (0 for a free one). */
    public IdentityServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE + "/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "identity-standin");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return this;
    }

    /** The value for CoreLibConfig.HTTP_URL_SERVER: the SDK appends each endpoint path. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** true: logins answer MFA with the SMS method; false: PERMIT. */
    public void setMfa(boolean mfa) {
        this.mfa = mfa;
    }

    /** The strong-verification methods an MFA decision offers, in order; SMS_OTP alone unless set. */
    public void setMethods(String... methods) {
        this.methods = List.of(methods);
    }

    /** How many requests reached the endpoint, e.g. "login" or "common/sms". */
    public int hits(String endpoint) {
        AtomicInteger n = hits.get(API + "/" + endpoint);
        return n == null ? 0 : n.get();
    }

    /** Whether this server handed out the ticket (for the meeting server's ticket login). */
    public boolean issued(String ticket) {
        return tickets.contains(ticket);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try (InputStream in = exchange.getRequestBody()) {
            in.readAllBytes();
        }
        hits.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
        Object data;
        int status = 200;
        Map<String, Object> envelope = new LinkedHashMap<>();
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            data = error("METHOD_NOT_ALLOWED", "POST only");
        } else if (path.equals(API + "/login")) {
            data = login();
        } else if (path.equals(API + "/common/sms")) {
            smsSent = true;
            data = true;
        } else if (path.equals(API + "/common/sms/check")) {
            data = smsSent;
        } else if (path.equals(API + "/refreshSession")) {
            data = "SID-" + UUID.randomUUID();
        } else if (path.equals(API + "/appUnLockWriteAudit")) {
            data = true;
        } else {
            status = 404;
            data = error("NOT_FOUND", "no such endpoint: " + path);
        }
        envelope.put("code", status == 200 ? "SUCCESS" : "APP_ERROR");
        envelope.put("data", data);
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Map<String, Object> login() {
        smsSent = false;
        String ticket = "ST-" + UUID.randomUUID();
        tickets.add(ticket);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ticket", ticket);
        data.put("decision", mfa ? "MFA" : "PERMIT");
        data.put("sdkTicket", "SDK-" + UUID.randomUUID());
        data.put("sessionId", "SID-" + UUID.randomUUID());
        Map<String, Object> policy = new LinkedHashMap<>();
        policy.put("pass", true);
        policy.put("enableLogin", true);
        data.put("pwdpolicy", policy);
        if (mfa) {
            data.put("strategyMethodList", methods.stream().map(method -> Map.of("method", method)).toArray());
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("userName", USER);
            user.put("phone", PHONE);
            user.put("bindStatus", true);
            data.put("userInfo", user);
        }
        return data;
    }

    private static Map<String, String> error(String code, String msg) {
        Map<String, String> e = new LinkedHashMap<>();
        e.put("code", code);
        e.put("errorMsg", msg);
        return e;
    }
}
