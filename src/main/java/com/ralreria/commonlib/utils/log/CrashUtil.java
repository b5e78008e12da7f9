/*
 * Installs itself as the process-wide default uncaught-exception handler. When a thread dies, it
 * appends that exception's full stack trace to a per-day crash file in the app's external files
 * directory, then passes the crash on. init must run first: it remembers the default handler
 * already in place, and that handler receives the crash after the file is written. The listener
 * runs, or the process is killed, only when no earlier handler existed. The file is written
 * synchronously on the crashing thread.
 */
package com.ralreria.commonlib.utils.log;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.utils.DateUtils;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

/**
 * <p>
 * 需要在AndroidManifest.xml中添加以下权限：
 * WRITE_EXTERNAL_STORAGE 用于保存异常信息到Sd卡
 * <p>
 * 建议在Application中调用
 * {@link CrashUtil#init(com.ralreria.commonlib.utils.log.CrashUtil.OnCrashListener)}
 * </p>
 */
public class CrashUtil implements Thread.UncaughtExceptionHandler {

    private static final String TAG = CrashUtil.class.getSimpleName();
    private static CrashUtil instance;
    /**
     * Default handler captured by init. When it is null, uncaughtException falls back to the
     * listener or to exitSystem.
     */
    private Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
    private OnCrashListener mOnCrashListener;
    public static final String CRASH_LOG_PATH = "crash_log";

    private CrashUtil() {

    }

    /**
     * Double-checked lazy creation under the class lock, so concurrent first callers get one
     * instance.
     */
    public static CrashUtil getInstance() {
        if (instance == null) {
            synchronized (CrashUtil.class) {
                if (instance == null) {
                    instance = new CrashUtil();
                }
            }
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The stack text is built and written to the file here on the crashing thread, before the
        // crash is passed on.
        handlerException(e);
        if (uncaughtExceptionHandler != null) {
            // 如果系统提供了默认的异常处理器，则交给系统去结束我们的程序，否则就由我们自己结束自己
            uncaughtExceptionHandler.uncaughtException(t, e);
        } else {
            // With neither an earlier handler nor a listener, the process is terminated here. With
            // a listener, ending the process is left to onCrash.
            if (mOnCrashListener == null) {
                exitSystem();
            } else {
                mOnCrashListener.onCrash();
            }
        }

    }

    /**
     * 退出程序
     */
    public void exitSystem() {
        try {
            // Delays the kill by one second before the process is ended.
            Thread.sleep(1000);
        } catch (InterruptedException InterruptedException) {
            LogUtil.e(TAG, InterruptedException.getMessage());
        }
        // 结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
        android.os.Process.killProcess(android.os.Process.myPid());
        // 退出JVM
        System.exit(1);
    }

    /**
     * 初始化CrashUtil
     *
     * @param onCrashListener 异常处理接口，交由开发者自行处理后续逻辑
     */
    public void init(OnCrashListener onCrashListener) {
        // Order matters: the old default is read before this instance replaces it, otherwise the
        // earlier handler could not be chained.
        this.mOnCrashListener = onCrashListener;
        // 获取默认的UncaughtException处理器
        uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置UncaughtException处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 自定义错误处理,收集错误信息,保存日志到SD卡
     */
    private void handlerException(Throwable ex) {
        // A null throwable writes nothing, but uncaughtException still passes the crash on.
        if (ex == null) {
            return;
        }
        saveCrashInfoToFile(ex);
    }

    /**
     * 保存异常日志到本地Sd卡
     */
    private void saveCrashInfoToFile(Throwable ex) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(stringWriter);
        // The printed trace already includes every cause in the chain.
        ex.printStackTrace(writer);
        // Closing the PrintWriter flushes it, so the StringWriter holds the complete trace before
        // toString.
        writer.close();
        final String result = stringWriter.toString();
        writeLog(result);
    }

    /**
     * Below API level Q it requires WRITE_EXTERNAL_STORAGE. It gives up with only a logcat warning
     * if that permission is missing or external storage is not mounted.
     */
    private static void writeLog(String result) {
        Context context = AppContext.getContext();
        // 检测是否有写入到Sd卡的权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.w(TAG, "no permission:" + Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return;
            }
        }
        // 是否可以对Sd卡进行写入操作
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.w(TAG, "SD Card is not mounted properly");
            return;
        }

        result += "\r\n";

        RandomAccessFile randomFile = null;
        // 获取本程序在Sd卡中的日志存储路径
        String logFilePath = context.getExternalFilesDir(CRASH_LOG_PATH) + File.separator;
        // One file per day: every crash on the same day lands in the file named crash plus the
        // value of DateUtils.getToday.
        logFilePath += "crash" + DateUtils.getToday() + ".log";

        try {
            // The directory is the path cut at its last separator, which is the one appended
            // above. If mkdirs fails, the open below throws instead.
            File dirFilePath = new File(logFilePath.substring(0, logFilePath.lastIndexOf(File.separator)));
            if (!dirFilePath.exists()) {
                if (dirFilePath.mkdirs()) {
                    Log.i(TAG, "create " + dirFilePath.getName());
                }
            }
            File file = new File(logFilePath);

            if (!file.exists()) {
                if (file.createNewFile()) {
                    Log.i(TAG, "create " + file.getName());
                }
            }
            // 获取一个随机写流
            randomFile = new RandomAccessFile(file, "rw");
            byte[] buffer = result.getBytes(StandardCharsets.UTF_8);
            // 将文件指针移到末尾
            randomFile.seek(randomFile.length());
            // Seeking to the current length first makes this an append, so earlier crashes of the
            // day stay in the file.
            randomFile.write(buffer);
        } catch (IOException e) {
            // IO failures only reach logcat, with line breaks replaced; the crash is still handed
            // on afterwards.
            Log.e(TAG, LogUtil.encodeForLog(e.getMessage()));
        } finally {
            if (randomFile != null) {
                try {
                    randomFile.close();
                } catch (IOException e) {
                    Log.e(TAG, LogUtil.encodeForLog(e.getMessage()));
                }
            }
        }
    }

    public interface OnCrashListener {
        /**
         * 处理异常抛出的通知
         */
        void onCrash();
    }
}
