/*
 * Builds requests for the configured server, sends them and turns replies into typed objects or
 * RemoteExceptions. The one shared instance must get a Context through init before any request,
 * because header building and execution read the stored context and client key. A call to
 * request(url, body, class) goes through buildRequestEncrypt, which encrypts the default headers
 * and the payload into an assertion-shaped body. It then goes to a GET or POST RestMethod chosen
 * from the request's method, and finally through parseResponse, which returns a success result or
 * throws.
 */
package com.drabera.sdk.core.rest;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.drabera.sdk.core.CoreLibConfig;
import com.drabera.sdk.core.battery.BatteryManager;
import com.drabera.sdk.core.error.SdkErrorCode;
import com.drabera.sdk.core.exception.RemoteException;
import com.drabera.sdk.core.exception.SdkException;
import com.drabera.sdk.core.logger.Logger;
import com.drabera.sdk.core.utils.AppUtils;
import com.drabera.sdk.core.utils.CollectionUtils;
import com.drabera.sdk.core.utils.GsonUtils;
import com.drabera.sdk.core.utils.HardwareUtils;
import com.drabera.sdk.core.utils.ShellUtils;
import com.drabera.sdk.core.utils.security.SecurityManager;
import com.drabera.sdk.core.wifi.WifiInfo;
import com.drabera.sdk.core.wifi.WifiManager;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class RestClient {

    /**
     * Created eagerly, so every caller of getInstance shares the fields below.
     */
    private static final RestClient INSTANCE = new RestClient();
    // characters used for the per-request AES key
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom KEY_RANDOM = new SecureRandom();
    /**
     * Set only after a non-empty client key is read; if init throws, this stays false while mCtx
     * may already hold the new context.
     */
    private boolean isInited = false;
    private Context mCtx;
    private String mClientKey;

    private RestClient() {
    }

    public static final RestClient getInstance() {
        return INSTANCE;
    }

    /**
     * The body runs only when not yet initialised or when no context is stored, so a repeat call
     * after success does nothing, even with a different Context. The application context is stored
     * so the long-lived singleton does not keep the passed component. Throws SdkException when
     * AppUtils returns a null or empty key.
     */
    public void init(final Context ctx) throws SdkException {
        if (!this.isInited || this.mCtx == null) {
            this.mCtx = ctx.getApplicationContext();
            this.mClientKey = AppUtils.getClientKey(this.mCtx);
            if (TextUtils.isEmpty(this.mClientKey)) {
                throw new SdkException(SdkErrorCode.CLIENTKEY_NOT_EXTIS);
            }
            this.isInited = true;
        }
    }

    /**
     * Plain concatenation with no separator added, so the path must join directly onto
     * CoreLibConfig.HTTP_URL_SERVER.
     */
    private String getFullUrl(final String url) {
        return CoreLibConfig.HTTP_URL_SERVER.concat(url);
    }

    /**
     * All puts share one try, so the first lookup that throws stops the rest and a partial map is
     * returned; for example, if the fingerprint call fails, only "device" is present. Values are
     * strings except isRoot, which holds whatever ShellUtils returns.
     */
    public Map<String, Object> getClientHeaders() {
        final Map<String, Object> headerMap = new HashMap<String, Object>(0);
        try {
            headerMap.put("device", Build.MANUFACTURER + Build.MODEL);
            // "imei" holds the filtered fingerprint itself, while "liscense" holds its MD5 from
            // getDeviceLicence.
            headerMap.put("imei", this.getDeviceImei(this.mCtx));
            headerMap.put("liscense", this.getDeviceLicence(this.mCtx));
            headerMap.put("os", "android");
            headerMap.put("osversion", Build.VERSION.RELEASE);
            headerMap.put("battery", String.valueOf(BatteryManager.getLevel(this.mCtx)));
            headerMap.put("isRoot", ShellUtils.checkRootPermissionWithoutPrompt());

        } catch (final Exception e) {
            com.drabera.sdk.core.logger.Logger.d("fail to build some client header", e);
        }
        return headerMap;
    }

    /**
     * The wifi entry is added only when a connection name is known. As with client headers, an
     * exception from WifiManager skips the later put, so clientapikey would be missing too.
     */
    public Map<String, Object> getRuntimeHeaders() {
        final Map<String, Object> headerMap = new HashMap<String, Object>(0);
        try {
            final WifiInfo wifiInfo = WifiManager.getConnectInfo(this.mCtx);
            if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getName())) {
                headerMap.put("wifi", wifiInfo.getName());
            }
            headerMap.put("clientapikey", this.mClientKey);
        } catch (final Exception e) {
            Logger.d("fail to build some runtime header", e);
        }
        return headerMap;
    }

    /**
     * Both profile maps are read fresh on every call. For encrypted requests they are serialised
     * inside the payload; for unencrypted ones each becomes one JSON string header.
     */
    public Map<String, Object> getDefaultHeaders() {
        final Map<String, Object> clientHeaders = this.getClientHeaders();
        final Map<String, Object> runtimeHeaders = this.getRuntimeHeaders();
        return this.getHeaders(clientHeaders, runtimeHeaders);
    }

    /**
     * Null profiles are left out, so two nulls give an empty map.
     */
    public Map<String, Object> getHeaders(final Map<String, Object> clientHeaders, final Map<String, Object> runtimeHeaders) {
        final Map<String, Object> headerMap = new HashMap<String, Object>(0);
        if (clientHeaders != null) {
            headerMap.put("Client-Profile", clientHeaders);
        }
        if (runtimeHeaders != null) {
            headerMap.put("Runtime-Profile", runtimeHeaders);
        }
        return headerMap;
    }

    private String getDeviceLicence(final Context context) {
        return SecurityManager.md5(HardwareUtils.getDeviceFingerPrintFilter(context));
    }

    private String getDeviceImei(final Context context) {
        return HardwareUtils.getDeviceFingerPrintFilter(context);
    }

    /**
     * Encrypted variants pass true and the unencrypted one false; all pass null as the method
     * override, so the request keeps whatever method a new RestRequest holds.
     */
    public RestRequest buildRequestEncrypt(final String style, final Map<String, Object> headers, final Object value) {
        return this.buildRequest(style, headers, value, null, true);
    }

    public RestRequest buildRequestEncrypt(final String style, final Object value) {
        Map<String, Object> headers = getDefaultHeaders();
        return this.buildRequest(style, headers, value, null, true);
    }

    public RestRequest buildRequestUnEncrypt(final String style, final Map<String, Object> headers, final Object value) {
        return this.buildRequest(style, headers, value, null, false);
    }

    /**
     * The first argument is a path joined to the server base. A non-empty fifth argument replaces
     * the HTTP method, which getRestMethod later matches against GET or POST.
     */
    private RestRequest buildRequest(final String url, final Map<String, Object> definitionConvertService, final Object defintion, final String encryptionAlgorithm, final boolean isEncrpt) {
        final RestRequest restRequest = isEncrpt ? this.buildRequestEncrypt(definitionConvertService, defintion) : this.buildRequestUnEncrypt(definitionConvertService, defintion);
        restRequest.setUrl(this.getFullUrl(url));
        if (!TextUtils.isEmpty(encryptionAlgorithm)) {
            restRequest.setMethod(encryptionAlgorithm);
        }
        return restRequest;
    }

    /**
     * The JSON payload is AES-encrypted under a fresh random key and Base64-encoded into
     * AuthenticatorData. That key is RSA-encrypted with the embedded public key and Base64-encoded
     * into Signature.key, so reading the payload needs the matching private key. Credential id and
     * type are fixed, and ClientData is left empty.
     */
    private RestRequest buildRequestEncrypt(final Map<String, Object> headers, final Object request) {
        final RestRequest.Credential credential = new RestRequest.Credential();
        credential.setId("2.0");
        credential.setType("FIDO");
        final RestRequest.ClientData clientData = new RestRequest.ClientData();
        final String aesSecretKey = this.generateAesKey();
        // Empty headers or a null request leave their key out rather than sending it as null.
        final Map<String, Object> map = new HashMap<String, Object>(0);
        if (!CollectionUtils.isEmpty(headers)) {
            map.put("header", headers);
        }
        if (request != null) {
            map.put("data", request);
        }
        String requestJson = null;
        // A serialisation failure surfaces as REQUEST_PARSE_ERROR, while AES, RSA or Base64
        // failures below surface as REQUEST_ENCRYPT_ERROR.
        try {
            requestJson = GsonUtils.toJson(map);
        } catch (final Exception e2) {
            throw new RemoteException(e2, RemoteException.RemoteErrorCode.REQUEST_PARSE_ERROR);
        }
        String dataBase64 = null;
        try {
            final byte[] dataEncrypt = SecurityManager.encryptByAes(aesSecretKey, requestJson, CoreLibConfig.AES_KEY_LEN);
            dataBase64 = SecurityManager.encryptByBase64ToString(dataEncrypt);
        } catch (final Exception e3) {
            throw new RemoteException(e3, RemoteException.RemoteErrorCode.REQUEST_ENCRYPT_ERROR);
        }
        final RestRequest.AuthenticatorData data = new RestRequest.AuthenticatorData();
        data.setData(dataBase64);
        String aesKeyBase64 = null;
        try {
            final String publicKeyBase64 = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCy7wHRqK+irbU6NK7iJxkaDYaFgKL28IgBU4Tlpx7P0asKDsfs76q0zURs+0XpuyFAWPInQBA/J1fTWNjUXWxWduD1SGyHvn6VsCP2pMhvazttCFmaRk3sxj+6NSib1h7U82GH0aXcmt4WBfwW6P6NgluAeFKiBlus+4cZJ2wA3QIDAQAB";
            final byte[] aesKeyDecrypt = SecurityManager.encryptByRsa(publicKeyBase64, aesSecretKey);
            aesKeyBase64 = SecurityManager.encryptByBase64ToString(aesKeyDecrypt);
        } catch (final Throwable e) {
            throw new RemoteException(e, RemoteException.RemoteErrorCode.REQUEST_ENCRYPT_ERROR);
        }
        final RestRequest.Signature sign = new RestRequest.Signature();
        sign.setKey(aesKeyBase64);
        final RestRequest.FidoAssertion fidoAssertion = new RestRequest.FidoAssertion();
        fidoAssertion.setCredential(credential);
        fidoAssertion.setClientData(clientData);
        fidoAssertion.setAuthenticatorData(data);
        fidoAssertion.setSignature(sign);
        final RestRequest.RestRequestBody body = new RestRequest.RestRequestBody();
        body.setFIDOAssertion(fidoAssertion);
        final Map<String, String> httpHeaders = new HashMap<String, String>(0);
        httpHeaders.put("Content-Type", "application/json");
        httpHeaders.put("Accept", "application/json");
        final RestRequest restRequest = new RestRequest();
        restRequest.setHeaders(httpHeaders);
        restRequest.setBody(body);
        // The plaintext AES key stays on the request as its source key, apart from the encrypted
        // copy in the body.
        restRequest.setSourceKey(aesSecretKey);
        return restRequest;
    }

    /**
     * Header values are flattened to strings: null stays null, strings pass through, and anything
     * else is JSON-serialised, falling back to toString if that throws. With default headers, for
     * example, two headers result, Client-Profile and Runtime-Profile, each holding a JSON object
     * string. The request object goes to the body unchanged.
     */
    public RestRequest buildRequestUnEncrypt(final Map<String, Object> headers, final Object request) {
        final Map<String, String> httpHeaders = new HashMap<String, String>(0);
        httpHeaders.put("Content-Type", "application/json");
        httpHeaders.put("Accept", "application/json");
        if (!CollectionUtils.isEmpty(headers)) {
            for (final String headerName : headers.keySet()) {
                final Object headerValue = headers.get(headerName);
                if (headerValue == null) {
                    httpHeaders.put(headerName, null);
                } else if (headerValue instanceof String) {
                    httpHeaders.put(headerName, headerValue.toString());
                }
                else {
                    try {
                        httpHeaders.put(headerName, GsonUtils.toJson(headerValue));
                    }
                    catch (final Exception e) {
                        httpHeaders.put(headerName, headerValue.toString());
                    }
                }
            }
        }
        final RestRequest restRequest = new RestRequest();
        restRequest.setHeaders(httpHeaders);
        restRequest.setBodyUnEncrypt(request);
        return restRequest;
    }

    /**
     * Each character is drawn uniformly from the 62 letters and digits with SecureRandom. An
     * AES_KEY_LEN of 256 gives 32 characters, and any other value, such as 128, gives 16.
     */
    private String generateAesKey() {
        int keySize = 0;
        if (CoreLibConfig.AES_KEY_LEN == 256) {
            keySize = 32;
        }
        else {
            keySize = 16;
        }
        final StringBuilder key = new StringBuilder(keySize);
        for (int i = 0; i < keySize; i++) {
            key.append(KEY_CHARS.charAt(KEY_RANDOM.nextInt(KEY_CHARS.length())));
        }
        return key.toString();
    }

    /**
     * Always sends encrypted, with freshly read default headers. The reply's data is parsed into
     * clazz, and the caller must cast the returned Object.
     */
    public Object request(final String url, final Object request, final Class clazz) {
        final RestRequest requestObj = this.buildRequestEncrypt(url, request);
        return this.request(requestObj, clazz);
    }

    /**
     * parseResponse runs first, so a failed reply throws even when clazz is Void, and only a
     * successful one short-circuits to null. Data that cannot map to clazz becomes
     * RESPONSE_PARSE_ERROR.
     */
    private Object request(final RestRequest requestObj, final Class<?> clazz) {
        RestResult restResult = this.parseResponse(this.doRequest(requestObj));
        if (Void.class.isAssignableFrom(clazz)) {
            return null;
        }
        try {
            return GsonUtils.fromJson(restResult.getData(), (Class<Object>)clazz);
        }
        catch (final Exception e) {
            throw new RemoteException(e, RemoteException.RemoteErrorCode.RESPONSE_PARSE_ERROR);
        }
    }

    /**
     * A new RestMethod is made on each call and given the stored application context.
     */
    private RestMethodResponse doRequest(final RestRequest request) {
        final RestMethod restMethodImpl = this.getRestMethod(request.getMethod());
        return restMethodImpl.execute(this.mCtx, request);
    }

    /**
     * Only the exact upper-case names match; any other string, such as "get" or "PUT", throws
     * RemoteException.
     */
    private RestMethod getRestMethod(final String method) {
        switch (method) {
		case "GET": {
		    return new GetRestMethod();
		}
		case "POST": {
		    return new PostRestMethod();
		}
		default: {
		    throw new RemoteException("un supported http method: " + method);
		}
        }
    }

    /**
     * Returns only when the status is 200, the body parses and its code is SUCCESS; every other
     * path throws, so a 200 with VALIDATION_ERROR also throws. The exception wraps the first parse
     * failure if there was one. The body is parsed again to read a RestErrorData from its data
     * field for code and message. If any step of that fails, such as on a non-JSON body, the code
     * becomes the status as text, e.g. "502". A parsed body with null data leaves the code unset.
     */
    private RestResult parseResponse(final RestMethodResponse response) {
        RestResult restResult = null;
        Exception parseResultEx = null;
        if (response.getStatusCode() == 200) {
            try {
                restResult = GsonUtils.fromJson(response.getResponse(), new TypeToken<RestResult>() {});
            }
            catch (final Exception e2) {
                parseResultEx = e2;
            }
            if (restResult != null && restResult.getCode() == RestResultCode.SUCCESS) {
                return restResult;
            }
        }
        RemoteException exception = null;
        if (parseResultEx == null) {
            exception = new RemoteException();
        }
        else {
            exception = new RemoteException(parseResultEx);
        }
        try {
            final RestResult errorRestResult = GsonUtils.fromJson(response.getResponse(), new TypeToken<RestResult>() {});
            if (errorRestResult.getData() != null) {
                final RestErrorData errorData = GsonUtils.fromJson(errorRestResult.getData(), RestErrorData.class);
                exception.setErrorCode(errorData.getCode());
                exception.setErrorMsg(errorData.getErrorMsg());
            }
        }
        catch (final Exception e3) {
            exception.setErrorCode(String.valueOf(response.getStatusCode()));
        }
        throw exception;
    }

    /**
     * Null until init has run.
     */
    public String getClientKey() {
        return this.mClientKey;
    }

}
