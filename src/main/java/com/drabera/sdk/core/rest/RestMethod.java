/*
 * Contract for one HTTP verb that sends a built RestRequest and returns its reply.
 */
package com.drabera.sdk.core.rest;

import android.content.Context;

interface RestMethod
{
    RestMethodResponse execute(final Context context, final RestRequest request);
}
