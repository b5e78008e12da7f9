/*
 * Runs real OkGo GET requests against a local HTTP server to check how JsonCallback maps replies.
 * A body with flag 0 reaches onSuccess with a parsed Page. A non-zero flag or an HTTP 500 reaches
 * onError, with the server's msg or the HTTP status as the exception message. The server also
 * records the token header of each request, which shows that requests carry the token currently in
 * CommonData, not the one in the common headers. Callbacks arrive on the main looper, so get()
 * keeps idling that looper until they have run.
 */
package com.ralreria.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.ralreria.commonlib.data.callback.JsonCallback;
import com.ralreria.commonlib.data.callback.model.LzyResponse;
import com.ralreria.commonlib.data.callback.model.Page;
import com.ralreria.commonlib.data.common.CommonData;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {
    /**
     * Bound to port 0 so the system picks a free port, and get() reads the real port back from the
     * server address.
     */
    private HttpServer server;
    /**
     * Holds one entry per request in arrival order. The entry is null if a request has no token
     * header.
     */
    private final List<String> tokens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            tokens.add(exchange.getRequestHeaders().getFirst("token"));
            String path = exchange.getRequestURI().getPath();
            // Only paths ending in /ok get the flag 0 body with nested hostAccountId and data.
            // Every other path gets the error body with flag 10005.
            String body = path.endsWith("/ok") ? "{\"flag\":0,\"msg\":\"ok\",\"data\":{\"hostAccountId\":\"h1\",\"data\":[\"a\",\"b\"]}}"
                    : "{\"flag\":10005,\"msg\":\"会议不存在\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Only /down gets status 500. /missing gets a 200 with an error flag, so the callback
            // has to read the flag and not just the status.
            exchange.sendResponseHeaders(path.endsWith("/down") ? 500 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The startup common header holds an old token; each request must carry the current one.
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", "startup-token");
        // This old token stays in the common headers for the whole test. The tokens list shows it
        // is never the one sent.
        OkGo.getInstance().addCommonHeaders(headers);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Runs a GET and waits for its callbacks on the main looper; returns "success:..." or "error:code:msg". */
    private String get(String path) throws InterruptedException {
        // Gets the success or error line first, then "finish".
        List<String> result = new ArrayList<>();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        OkGo.<LzyResponse<Page<String>>>get(url).execute(new JsonCallback<LzyResponse<Page<String>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Page<String>>> response) {
                Page<String> page = response.body().data;
                // Worked example: "h1" followed by the list [a, b] gives "success:h1[a, b]".
                result.add("success:" + page.getHostAccountId() + page.getData());
            }

            @Override
            public void onError(Response<LzyResponse<Page<String>>> response) {
                // Calls the base class first, so its own error handling runs before the line is
                // recorded.
                super.onError(response);
                result.add("error:" + response.code() + ":" + response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                result.add("finish");
            }
        });
        // Polls at most 500 times with 10 ms pauses, about five seconds. idle runs callbacks
        // posted to the main looper, and sleep gives the network thread time. The loop stops once
        // both entries are in.
        for (int i = 0; i < 500 && result.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checks that onFinish comes after onSuccess or onError, and that it is called on both
        // paths.
        assertEquals("finish", result.get(1));
        return result.get(0);
    }

    @Test
    public void flagZeroSucceedsOtherFlagsAndHttpErrorsFailWithTheirMessage() throws Exception {
        CommonData.getInstance().setToken("login-token");
        assertEquals("success:h1[a, b]", get("/ok"));
        // The code is 200 because the HTTP exchange succeeded. The error comes only from the flag,
        // and its message is the msg field.
        assertEquals("error:200:会议不存在", get("/missing"));
        String down = get("/down");
        // Only the "HTTP 500" prefix of the message is fixed here.
        assertTrue(down, down.startsWith("error:500:HTTP 500"));

        CommonData.getInstance().setToken("second-token");
        get("/ok");
        // Four requests: the three sent after the first setToken carry login-token, and the one
        // after the change carries second-token. The startup header never reaches the server.
        assertEquals(List.of("login-token", "login-token", "login-token", "second-token"), tokens);
    }
}
