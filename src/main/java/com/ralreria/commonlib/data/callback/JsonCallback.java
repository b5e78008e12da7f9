/*
 * OkGo calls onStart before sending, where the current token is attached, then convertResponse on
 * the raw response, which parses into the type named by the subclass's generic argument. A thrown
 * exception from convertResponse, like a failed request, ends in onError, which logs the HTTP code
 * and message. parse is package-level and static so JsonCallbackV2 reuses it with its own status
 * check.
 */
package com.ralreria.commonlib.data.callback;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ralreria.commonlib.data.callback.model.LzyResponse;
import com.ralreria.commonlib.data.callback.model.SimpleResponse;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.utils.log.LogUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * OkGo回调：把响应体按子类的泛型参数（LzyResponse&lt;X&gt;、SimpleResponse ...）用Gson解析。
 * 每个请求都带上CommonData中当前的token（启动时设置的公共头里的token在登录后已过期）。
 * flag不为0时按失败处理：onError收到的异常信息就是服务器返回的msg。
 */
public abstract class JsonCallback<T> extends AbsCallback<T>
{
    private static final String TAG = "JsonCallback";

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
        // getClass() is the concrete subclass, often anonymous, so parse sees the type argument
        // written where the callback was declared.
        T data = parse(getClass(), response);
        // The status check applies only when the parsed object is one of these two wrappers; other
        // target types, and null from a bodiless response, pass through unchanged.
        if (data instanceof LzyResponse && ((LzyResponse<?>) data).flag != 0)
        {
            throw new IllegalStateException(((LzyResponse<?>) data).msg);
        }
        if (data instanceof SimpleResponse && ((SimpleResponse) data).flag != 0)
        {
            throw new IllegalStateException(((SimpleResponse) data).msg);
        }
        return data;
    }

    @Override
    public void onError(Response<T> response)
    {
        super.onError(response);
        // The exception may be null, so its message is read only when present; the log line always
        // carries the HTTP code.
        Throwable e = response.getException();
        LogUtil.e(TAG, "code:" + response.code() + " error:" + (e == null ? null : e.getMessage()));
    }

    /**
     * 按callback子类声明的泛型参数解析响应体
     */
    static <T> T parse(Class<?> callbackClass, okhttp3.Response response)
    {
        // Climbs the superclass chain to the nearest parameterized supertype; the callback must be
        // declared with a type argument somewhere in that chain, or the walk reaches Object, then
        // null, and fails.
        Type genType = callbackClass.getGenericSuperclass();
        while (!(genType instanceof ParameterizedType))
        {
            genType = ((Class<?>) genType).getGenericSuperclass();
        }
        // Takes the first argument of the nearest parameterized supertype, which is not always
        // JsonCallback's own: for new Foo<A, B>(){} where Foo extends JsonCallback<B>, A is used.
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        ResponseBody body = response.body();
        // A missing body yields null instead of an exception; charStream feeds the body to Gson
        // without first building a String.
        if (body == null)
        {
            return null;
        }
        return Convert.fromJson(body.charStream(), type);
    }
}
