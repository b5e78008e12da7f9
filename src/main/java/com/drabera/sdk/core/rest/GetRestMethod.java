/*
 * Builds GET connections. generateUrl turns the request body into a query string appended to the
 * request URL, then HttpClientManager opens the connection and the base class applies method,
 * timeouts and headers. A Map body is used directly, and any other body is first converted into a
 * Map through GsonUtils. A null body or an empty map leaves the URL unchanged.
 */
package com.drabera.sdk.core.rest;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.drabera.sdk.core.logger.Logger;
import com.drabera.sdk.core.rest.http.HttpClientManager;
import com.drabera.sdk.core.utils.CollectionUtils;
import com.drabera.sdk.core.utils.GsonUtils;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Get方法请求
 *
 * <p>主要是处理后面的连接参数，以和格式是否正确为主要，eg"?a=b"
 */
class GetRestMethod extends BaseRestMethod {
    private static final String QUESTION_MARK = "?";
    private static final String AND_MARK = "&";

    @Override
    protected HttpURLConnection constructHttpURLConnection(Context context,
                                                           RestRequest request)
            throws Exception {
        String theRequestUrl = generateUrl(request);//得到参数
        // Logs the URL without the query parameters built above.
        Logger.d("http request for: " + request.getUrl());
        HttpURLConnection connection = HttpClientManager.getHttpUrlConnection(context,
                theRequestUrl);
        super.fixHttpURLConnection(connection, request);//其他设置
        return connection;
    }

    private String generateUrl(RestRequest request) throws Exception {

        Map<String, Object> params = null;
        Object body = super.getBody(request);
        if (body == null) {
            return request.getUrl();
        }
        if (body instanceof Map) {
            // The cast is unchecked; the loop below reads each key as a String.
            params = (Map<String, Object>) body;
        } else {
            params = (Map<String, Object>) GsonUtils.fromJson(body,
                    new TypeToken<Map<String, Object>>() {
                    });
        }

        if (CollectionUtils.isEmpty(params)) {
            return request.getUrl();
        }
        StringBuilder url = new StringBuilder();
        url.append(request.getUrl());
        // A URL that already has a query gets its pairs joined with "&"; for example "/p?x=1" with
        // {a="b"} gives "/p?x=1&a=b".
        if(request.getUrl().contains(QUESTION_MARK)){
            url.append(AND_MARK);
        } else {
            url.append(QUESTION_MARK);
        }

        Object value;
        // Keys are appended as is and values are URL-encoded as UTF-8, in map iteration order. Null becomes
        // the text "null" and non-strings become JSON. For example, {a="x", b=null} on "/p" gives
        // "/p?a=x&b=null".
        for (String key : params.keySet()) {
            url.append(key).append("=");
            value = params.get(key);
            if (value == null) {
                url.append(value);
            } else if (value instanceof String) {
                url.append(URLEncoder.encode(value.toString(), "UTF-8"));
            } else {
                // Non-string values are sent as URL-encoded JSON, falling back to toString() if
                // GsonUtils throws; for example a list [1,2] becomes "%5B1%2C2%5D".
                try {
                    url.append(URLEncoder.encode(GsonUtils.toJson(value), "UTF-8"));
                } catch (Exception e) {
                    url.append(URLEncoder.encode(value.toString(), "UTF-8"));
                }
            }
            url.append(AND_MARK);
        }
        String urlString = url.toString();
        // Removes the "&" left after the last pair; the map is non-empty at this point, so exactly
        // one trailing "&" is present.
        if (urlString.endsWith(AND_MARK)) {
            urlString = urlString.substring(0, urlString.length() - 1);
        }
        return urlString;
    }
}
