package com.huawei.hms.hmsscankit;

/**
 * Stand-in for the scan kit's WriterException (the kit is served by no public registry): a code
 * bitmap could not be built from the given content or size.
 */
public class WriterException extends Exception
{
    public WriterException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
