// Stand-in for OkGo 3.x (com.lzy.net:okgo), which no registry serves: a request being built and
// its asynchronous execution over okhttp3.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    protected abstract String method();

    /** Body sent with the request; null for none. */
    protected RequestBody body() {
        return null;
    }

    /**
     * Like OkGo: onStart runs on the main thread first, then the call goes out; convertResponse
     * runs on the network thread and onSuccess/onError and onFinish come back on the main thread.
     * A failed connection is tried again up to the retry count. Calls cancelled by tag report
     * nothing.
     */
    public void execute(Callback<T> callback) {
        OkGo.getInstance().runOnUiThread(() -> {
            callback.onStart(this);
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
            HttpHeaders all = new HttpHeaders();
            all.put(OkGo.getInstance().getCommonHeaders());
            all.put(headers);
            for (Map.Entry<String, String> e : all.toMap().entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
            RequestBody body = body();
            if (body == null && ("POST".equals(method()) || "PUT".equals(method()))) {
                body = RequestBody.create(null, new byte[0]);
            }
            builder.method(method(), body);
            send(builder.build(), callback, OkGo.getInstance().getRetryCount());
        });
    }

    private void send(okhttp3.Request request, Callback<T> callback, int retriesLeft) {
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                if (retriesLeft > 0) {
                    send(request, callback, retriesLeft - 1);
                    return;
                }
                deliver(callback, Response.error(e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> result;
                try {
                    if (!raw.isSuccessful()) {
                        result = Response.error(new HttpException(raw.code(), raw.message()), raw);
                    } else {
                        result = Response.success(callback.convertResponse(raw), raw);
                    }
                } catch (Throwable t) {
                    result = Response.error(t, raw);
                } finally {
                    raw.close();
                }
                if (call.isCanceled()) return;
                deliver(callback, result);
            }
        });
    }

    private void deliver(Callback<T> callback, Response<T> response) {
        OkGo.getInstance().runOnUiThread(() -> {
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
