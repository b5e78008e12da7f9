/*
 * Server result codes; RestClient accepts only SUCCESS, and every other code leads to an
 * exception.
 */
package com.drabera.sdk.core.rest;

public enum RestResultCode
{
    SUCCESS,
    APP_ERROR, VALIDATION_ERROR
}
