/*
 * Same flow as JsonCallback, but the status check reads the code field of the V2 wrappers instead
 * of flag. Because this override replaces the parent's check, a plain LzyResponse or
 * SimpleResponse passes through here unchecked.
 */
package com.ralreria.commonlib.data.callback;

import com.ralreria.commonlib.data.callback.model.LzyResponseV2;
import com.ralreria.commonlib.data.callback.model.SimpleResponseV2;

/**
 * 与JsonCallback相同（token、解析、onError），用于以code为状态字段的LzyResponseV2/SimpleResponseV2：
 * code不为0时按失败处理，onError收到的异常信息就是服务器返回的msg。
 */
public abstract class JsonCallbackV2<T> extends JsonCallback<T>
{
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable
    {
        T data = parse(getClass(), response);
        if (data instanceof LzyResponseV2 && ((LzyResponseV2<?>) data).code != 0)
        {
            throw new IllegalStateException(((LzyResponseV2<?>) data).msg);
        }
        if (data instanceof SimpleResponseV2 && ((SimpleResponseV2) data).code != 0)
        {
            throw new IllegalStateException(((SimpleResponseV2) data).msg);
        }
        return data;
    }
}
