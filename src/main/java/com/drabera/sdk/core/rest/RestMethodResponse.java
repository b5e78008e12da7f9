package com.drabera.sdk.core.rest;

/**
 * Http status code and the body read as UTF-8.
 */
public class RestMethodResponse {

    private final int statusCode;
    private final String response;

    public RestMethodResponse(int statusCode, String response) {
        this.statusCode = statusCode;
        this.response = response;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getResponse() {
        return response;
    }
}
