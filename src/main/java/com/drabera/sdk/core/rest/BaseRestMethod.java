/*
 * Shared request flow for the REST methods. execute has the subclass build a connection, then
 * reads the response code. It reads the body from the input stream on 200 and from the error
 * stream otherwise, decodes it as UTF-8 and wraps code and text in a RestMethodResponse.
 * Subclasses call fixHttpURLConnection to apply method, timeouts and headers, and getBody to pick
 * the body to send. Failures surface as RemoteException, and the finally block closes the stream
 * and disconnects the connection.
 */
package com.drabera.sdk.core.rest;

import android.content.Context;

import com.drabera.sdk.core.exception.RemoteException;
import com.drabera.sdk.core.logger.Logger;
import com.drabera.sdk.core.utils.HardwareUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.Map;

/**
 * 抽象rest请求
 *
 * <p>提供基础的请求实现
 */
abstract class BaseRestMethod implements RestMethod {

    /**
     * rest 方法执行
     *
     * @param context
     * @param request
     * @return RestMethodResponse
     * @throws RemoteException
     */
    @Override
    public RestMethodResponse execute(Context context,
                                      RestRequest request) {

        HttpURLConnection connection = null;
        RestMethodResponse resultVo;
        InputStream is = null;
        try {
            connection = constructHttpURLConnection(context, request);
            int responseCode = connection.getResponseCode();

            // Only 200 counts as success here; any other code, even 201 or 204, has its body read
            // from the error stream.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                is = connection.getInputStream();
            } else {
                is = connection.getErrorStream();
            }
            byte[] raw = getBytesByInputStream(is);
            String result = new String(raw, "UTF-8");
            Logger.d("http request result: " + result);
            resultVo = new RestMethodResponse(responseCode, result);
        } catch (RemoteException e) {
            throw e;
        }catch (Exception e) {
            // Any other failure is wrapped as REQUEST_NO_NET when HardwareUtils reports no network
            // at that moment, otherwise as REQUEST_ERROR.
            if (!HardwareUtils.isNetworkAvailable(context)) {
                throw new RemoteException(e, RemoteException.RemoteErrorCode.REQUEST_NO_NET);
            }
            throw new RemoteException(e, RemoteException.RemoteErrorCode.REQUEST_ERROR);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                throw new RemoteException(e, RemoteException.RemoteErrorCode.REQUEST_ERROR);
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        return resultVo;
    }

    protected abstract HttpURLConnection constructHttpURLConnection
            (Context context, RestRequest request)
            throws Exception;

    /**
     * 通用的setting，包括headers等
     *
     * @param connection
     * @param request
     * @throws ProtocolException
     */
    protected void fixHttpURLConnection(HttpURLConnection connection,
                                        RestRequest request) throws ProtocolException {
        connection.setRequestMethod(request.getMethod());
        // A chunk length of 0 lets HttpURLConnection choose its default chunk size, so bodies are
        // streamed with chunked transfer encoding instead of being buffered to compute
        // Content-Length.
        connection.setChunkedStreamingMode(0);
        connection.setReadTimeout(request.getReadTimeOut());
        connection.setConnectTimeout(request.getConnectTimeOut());
        Map<String, String> headers = request.getHeaders();
        if (headers != null && !headers.isEmpty()) {
            for (String key : headers.keySet()) {
                connection.setRequestProperty(key, headers.get(key));
            }
        }
    }

    protected Object getBody(RestRequest request) {
        // A request with a source key sends getBody(); a request without one sends
        // getBodyUnEncrypt().
        return null != request.getSourceKey() ? request.getBody() : request.getBodyUnEncrypt();
    }

    /**
     * 得到字节流
     *
     * @param is
     * @return
     * @throws IOException
     */
    private byte[] getBytesByInputStream(InputStream is) throws IOException {
        BufferedInputStream bis = new BufferedInputStream(is);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BufferedOutputStream bos = new BufferedOutputStream(baos);
        byte[] buffer = new byte[8192];
        int len;
        try {
            // Collects the whole stream in memory until read returns no bytes; the finally block
            // also closes the caller's stream.
            while ((len = bis.read(buffer)) > 0) {
                bos.write(buffer, 0, len);
            }
            bos.flush();
            return baos.toByteArray();
        } finally {
            bos.close();
            bis.close();
        }
    }
}
