// Stand-in for OkGo 3.x (com.lzy.net:okgo), which no registry serves: the request callback.
// onStart, onSuccess, onError and onFinish run on the main thread; convertResponse runs on the
// network thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    /** Before the request is sent; headers added to the request here are sent with it. */
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Turns the raw response into T; anything thrown makes the request fail with it. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
