/*
 * Opens a URL connection and casts it to HttpURLConnection. openConnection does not connect yet,
 * and a non-HTTP scheme such as file: fails the cast.
 */
package com.drabera.sdk.core.rest.http;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.URL;

class HttpClientProviderImpl implements HttpClientProvider
{
    @Override
    public HttpURLConnection getHttpUrlConnection(final Context context, final String url) throws Exception {
        final HttpURLConnection httpURLConnection = (HttpURLConnection)new URL(url).openConnection();
        return httpURLConnection;
    }
}
