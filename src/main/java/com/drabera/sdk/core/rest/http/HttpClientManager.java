/*
 * Gets an HttpURLConnection for a URL by making a new HttpClientProviderImpl on each call and
 * passing the context along.
 */
package com.drabera.sdk.core.rest.http;

import android.content.Context;

import java.net.HttpURLConnection;

public class HttpClientManager
{
    public static HttpURLConnection getHttpUrlConnection(final Context context, final String url) throws Exception {
        final HttpClientProviderImpl httpClientProvider = new HttpClientProviderImpl();
        return httpClientProvider.getHttpUrlConnection(context, url);
    }
}
