/*
 * Builds POST connections. It opens the connection, enables output and applies the shared
 * settings. When getBody returns non-null, it then writes that body as Gson JSON before handing
 * the connection back to execute. Because the body is written here, execute's getResponseCode call
 * only reads the reply.
 */
package com.drabera.sdk.core.rest;

import android.content.Context;

import com.google.gson.Gson;
import com.drabera.sdk.core.exception.RemoteException;
import com.drabera.sdk.core.logger.Logger;
import com.drabera.sdk.core.rest.http.HttpClientManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;

/**
 * post请求方法
 */
class PostRestMethod extends BaseRestMethod {

    @Override
    protected HttpURLConnection constructHttpURLConnection(Context context,
                                                           RestRequest request)
            throws Exception {
        Logger.d("http request for: " + request.getUrl());
        HttpURLConnection connection = HttpClientManager.getHttpUrlConnection(context,
                request.getUrl());
        // Output must be enabled before getOutputStream is called below.
        connection.setDoOutput(true);
        super.fixHttpURLConnection(connection, request);
        Object requestBody = super.getBody(request);

        if (requestBody != null) {
            OutputStream os = null;
            try {
                os = connection.getOutputStream();
                // post请求参数为json格式,需要转换为字节, 默认为utf-8
                String jsonBody = new Gson().toJson(requestBody);
                os.write(jsonBody.getBytes(Charset.forName("UTF-8")));
                os.flush();
            } catch (Exception e) {
                connection.disconnect();
                throw e;
            } finally {
                try {
                    if (os != null) {
                        os.close();
                    }
                } catch (IOException e) {
                    connection.disconnect();
                    throw new RemoteException(e, RemoteException.RemoteErrorCode.REQUEST_ERROR);
                }
            }
        }
        return connection;
    }
}
