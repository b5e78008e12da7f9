/*
 * Extends Encoder with a byte-array encode that may throw EncoderException.
 */
package com.drabera.sdk.core.thirdparty.apache;

public abstract interface BinaryEncoder
  extends Encoder
{
  public abstract byte[] encode(byte[] data)
    throws EncoderException;
}
