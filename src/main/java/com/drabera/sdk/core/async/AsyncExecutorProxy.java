/*
 * Exposes only cancel and isExecuting of an AsyncExecutor; a null executor counts as not
 * executing.
 */
package com.drabera.sdk.core.async;

public class AsyncExecutorProxy
{

    private AsyncExecutor executor;

    public AsyncExecutorProxy(AsyncExecutor executor) {
        this.executor = executor;
    }

    public void cancel() {
        if (executor != null) {
            executor.cancel();
        }
    }

    public boolean isExecuting() {
        return executor != null ? executor.isExecuting() : false;
    }

}
