/*
 * Extends Decoder with a byte-array decode that may throw DecoderException.
 */
package com.drabera.sdk.core.thirdparty.apache;

public abstract interface BinaryDecoder
  extends Decoder
{
  public abstract byte[] decode(byte[] data)
    throws DecoderException;
}
