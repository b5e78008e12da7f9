/*
 * Contract for decoding any object, reporting failure through DecoderException.
 */
package com.drabera.sdk.core.thirdparty.apache;

public abstract interface Decoder
{
  public abstract Object decode(Object source)
    throws DecoderException;
}
