package com.ralreria.commonlib.data.callback;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ralreria.commonlib.data.callback.model.LzyResponseV2;
import com.ralreria.commonlib.data.callback.model.SimpleResponseV2;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.utils.log.LogUtil;

/**
 * 与JsonCallback相同，用于以code为状态字段的LzyResponseV2/SimpleResponseV2：
 * code不为0时按失败处理，onError收到的异常信息就是服务器返回的msg。
 */
public abstract class JsonCallbackV2<T> extends AbsCallback<T>
{
    private static final String TAG = "JsonCallbackV2";

    @Override
    public void onStart(Request<T, ? extends Request> request)
    {
        super.onStart(request);
        // 用当前token覆盖启动时设置的公共头；没有token时发送空值
        String token = CommonData.getInstance().getToken();
        request.headers("token", token == null ? "" : token);
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable
    {
        T data = JsonCallback.parse(getClass(), response);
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

    @Override
    public void onError(Response<T> response)
    {
        super.onError(response);
        Throwable e = response.getException();
        LogUtil.e(TAG, "code:" + response.code() + " error:" + (e == null ? null : e.getMessage()));
    }
}
