// Stand-in for OkGo 3.x (com.lzy.net:okgo), which no registry serves: a request with a JSON body.
package com.lzy.okgo.request.base;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * JSON only; the library also takes strings, bytes, files and form params.
 */
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private String json;

    protected BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    public R upJson(org.json.JSONObject jsonObject) {
        return upJson(jsonObject == null ? null : jsonObject.toString());
    }

    @Override
    protected RequestBody body() {
        return json == null ? null : RequestBody.create(JSON, json);
    }
}
