package com.drabera.sdk.core.rest;

import com.google.gson.JsonElement;

/**
 * Envelope of every server reply: {"code":"SUCCESS","data":...}. A code that is not a
 * RestResultCode reads as null.
 */
public class RestResult {

    private RestResultCode code;
    // kept as a JSON tree, so a string reply is not parsed a second time
    private JsonElement data;

    public RestResultCode getCode() {
        return code;
    }

    public JsonElement getData() {
        return data;
    }
}
