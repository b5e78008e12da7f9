package com.drabera.sdk.core.thirdparty.apache;

/**
 * Thrown by a Decoder that can't decode its input.
 */
public class DecoderException extends Exception {
}
