/*
 * Contract for turning a context and URL into an HttpURLConnection.
 */
package com.drabera.sdk.core.rest.http;

import android.content.Context;

import java.net.HttpURLConnection;

interface HttpClientProvider
{
    HttpURLConnection getHttpUrlConnection(final Context context, final String url) throws Exception;
}
