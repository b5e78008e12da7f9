package com.drabera.sdk.core.thirdparty.apache;

/**
 * Thrown by an Encoder that can't encode its input.
 */
public class EncoderException extends Exception {
}
