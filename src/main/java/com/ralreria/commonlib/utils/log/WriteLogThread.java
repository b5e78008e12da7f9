/*
 * Lazily creates and hands out one shared single-thread executor on which LogUtil appends file
 * records. Both the holder and the executor are created with double-checked locking on the class
 * lock.
 */
package com.ralreria.commonlib.utils.log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WriteLogThread {
    /**
     * Created on the first getWriteLogThread call and reused after that.
     */
    private ExecutorService singleThreadExecutor;
    private static WriteLogThread mInstance;

    private WriteLogThread() {
    }

    public static WriteLogThread getInstance() {
        if (mInstance == null) {
            synchronized (WriteLogThread.class) {
                if (mInstance == null) {
                    mInstance = new WriteLogThread();
                }
            }
        }
        return mInstance;
    }

    public ExecutorService getWriteLogThread() {
        if (singleThreadExecutor == null) {
            synchronized (WriteLogThread.class) {
                if (singleThreadExecutor == null) {
                    // 单线程串行写入，避免并发追加同一日志文件时互相覆盖
                    singleThreadExecutor = Executors.newSingleThreadExecutor();
                }
            }
        }
        return singleThreadExecutor;
    }
}
