/*
 * Contract for encoding any object, reporting failure through EncoderException.
 */
package com.drabera.sdk.core.thirdparty.apache;

public abstract interface Encoder
{
  public abstract Object encode(Object source)
    throws EncoderException;
}
