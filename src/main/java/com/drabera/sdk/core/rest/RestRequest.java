package com.drabera.sdk.core.rest;

import com.drabera.sdk.core.CoreLibConfig;

import java.util.Map;

/**
 * One http request of the rest layer. Only body (or bodyUnEncrypt) is written to the wire, so the
 * field names of the nested classes are the JSON names the server reads.
 */
public class RestRequest {

    private String method = "POST";
    private String url;
    private Map<String, String> headers;
    private int readTimeOut = CoreLibConfig.HTTP_READ_TIMEOUT;
    private int connectTimeOut = CoreLibConfig.HTTP_CONN_TIMEOUT;
    private Object body;
    private Object bodyUnEncrypt;
    // the plain AES key of an encrypted body; null for an unencrypted request
    private String sourceKey;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public int getReadTimeOut() {
        return readTimeOut;
    }

    public int getConnectTimeOut() {
        return connectTimeOut;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public Object getBodyUnEncrypt() {
        return bodyUnEncrypt;
    }

    public void setBodyUnEncrypt(Object bodyUnEncrypt) {
        this.bodyUnEncrypt = bodyUnEncrypt;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public static class Credential {
        private String id;
        private String type;

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Sent as an empty object.
     */
    public static class ClientData {
    }

    public static class AuthenticatorData {
        // Base64 of the AES-encrypted header and data
        private String data;

        public void setData(String data) {
            this.data = data;
        }
    }

    public static class Signature {
        // Base64 of the RSA-encrypted AES key
        private String key;

        public void setKey(String key) {
            this.key = key;
        }
    }

    public static class FidoAssertion {
        private Credential credential;
        private ClientData clientData;
        private AuthenticatorData authenticatorData;
        private Signature signature;

        public void setCredential(Credential credential) {
            this.credential = credential;
        }

        public void setClientData(ClientData clientData) {
            this.clientData = clientData;
        }

        public void setAuthenticatorData(AuthenticatorData authenticatorData) {
            this.authenticatorData = authenticatorData;
        }

        public void setSignature(Signature signature) {
            this.signature = signature;
        }
    }

    public static class RestRequestBody {
        private FidoAssertion fidoAssertion;

        public void setFIDOAssertion(FidoAssertion fidoAssertion) {
            this.fidoAssertion = fidoAssertion;
        }
    }
}
