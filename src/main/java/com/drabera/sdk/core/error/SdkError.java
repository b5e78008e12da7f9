/*
 * Common contract for SDK errors: a code string and a message string.
 */
package com.drabera.sdk.core.error;

public interface SdkError {

    String getCode();

    String getMsg();

}
