/*
 * Logs SDK messages at four levels to Android logcat and, when external storage is mounted,
 * appends them to a size-capped file. Each public log method checks the on/off switch and the
 * level threshold, strips whitespace from the message and tag, sends the text to logcat, and then
 * passes a bracketed line to writeLog. writeLog queues the file write on one single-threaded
 * executor, so writes happen off the caller's thread and in the order they were submitted. Until
 * setLogPath is called, logPath holds the relative value "TsdkLogUtil".
 */
package com.huawei.ecterminalsdk.models.common.util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TsdkLogUtil {

    /**
     * log format
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    /**
     * log file directory
     */
    private static final String C_LOG_PATH_FOLDER_NAME = "opensdk";

    /**
     * error log level
     */
    public static final int TSDK_ERROR_LOG_LEVEL = 0;

    /**
     * warn log level
     */
    public static final int TSDK_WARN_LOG_LEVEL = 1;

    /**
     * info log level
     */
    public static final int TSDK_INFO_LOG_LEVEL = 2;

    /**
     * debug log level
     */
    public static final int TSDK_DEBUG_LOG_LEVEL = 3;

    /**
     * API log file name
     */
    public static final String TSDK_LOG_FILE_NAME = "opensdk_android.log";

    /**
     * log size：max
     */
    private static final int LOG_FILE_SIZE = 5 * 1024 * 1024;

    private static final String TAG = "TsdkLogUtil";

    /**
     * whether print log
     */
    private static boolean isOpenLog = true;

    /**
     * print log level
     */
    private static int logLevel = TSDK_DEBUG_LOG_LEVEL;

    /**
     * debug log
     */
    private static final String TSDK_LOG_DEBUG = "[DEBUG]";

    /**
     * info log
     */
    private static final String TSDK_LOG_INFO = "[INFO]";

    /**
     * warn log
     */
    private static final String TSDK_LOG_WARNING = "[WARNING]";

    /**
     * error log
     */
    private static final String TSDK_LOG_ERROR = "[ERROR]";

    /**
     * Base directory of the log file; setLogPath replaces it with the given path plus the opensdk
     * folder, so "/sdcard/app" becomes "/sdcard/app/opensdk".
     */
    private static String logPath = "TsdkLogUtil";

    /**
     * One worker thread, so the size check and append for one line finish before the next queued
     * line starts.
     */
    private static final ExecutorService EXECUTOR_SERVICE = Executors.newSingleThreadExecutor(new LogThreadFactory("log"));

    private TsdkLogUtil() {

    }

    /**
     * get log file path
     */
    public static String getLogPath() {
        return logPath;
    }

    /**
     * set log file path
     */
    public static void setLogPath(String logPath) {
        TsdkLogUtil.logPath = logPath + File.separator + C_LOG_PATH_FOLDER_NAME;
    }

    /**
     * whether print log
     */
    public static void setLogSwitch(boolean isOpenLog) {
        TsdkLogUtil.isOpenLog = isOpenLog;
    }

    /**
     * set print log level
     */
    public static void setLogLevel(int logLevel) {
        TsdkLogUtil.logLevel = logLevel;
    }

    /**
     * debug。
     */
    public static void dLog(String tag, String msg) {
        // Levels are ordered error 0, warn 1, info 2, debug 3, and a message passes when logLevel
        // is at least its level: the default debug level keeps all four kinds, while
        // setLogLevel(1) keeps only warn and error.
        if (isOpenLog && logLevel >= TSDK_DEBUG_LOG_LEVEL) {
            msg = replaceSpecialchar(msg);
            // The logcat tag is always this class's TAG; the caller's tag is only prefixed to the
            // logcat message, and the file line holds the message alone.
            Log.d(TAG, replaceSpecialchar(tag) + ":" + msg);
            writeLog(TSDK_LOG_DEBUG + "[" + msg + "]");
        }
    }

    /**
     * info。
     */
    public static void iLog(String tag, String msg) {
        if (isOpenLog && logLevel >= TSDK_INFO_LOG_LEVEL) {
            msg = replaceSpecialchar(msg);
            Log.i(TAG, replaceSpecialchar(tag) + ":" + msg);
            writeLog(TSDK_LOG_INFO + "[" + msg + "]");
        }
    }

    /**
     * warn。
     */
    public static void wLog(String tag, String msg) {
        if (isOpenLog && logLevel >= TSDK_WARN_LOG_LEVEL) {
            msg = replaceSpecialchar(msg);
            Log.w(TAG, replaceSpecialchar(tag) + ":" + msg);
            writeLog(TSDK_LOG_WARNING + "[" + msg + "]");
        }
    }

    /**
     * error。
     */
    public static void eLog(String tag, String msg) {
        if (isOpenLog && logLevel >= TSDK_ERROR_LOG_LEVEL) {
            msg = replaceSpecialchar(msg);
            Log.e(TAG, replaceSpecialchar(tag) + ":" + msg);
            writeLog(TSDK_LOG_ERROR + "[" + msg + "]");
        }
    }

    /**
     * replace unprintable chars
     */
    private static String replaceSpecialchar(String text) {
        // Null or empty text is returned unchanged.
        String result = text;
        if (!TextUtils.isEmpty(text)) {
            // Every whitespace character is removed, including spaces inside the text, so "a b\nc"
            // becomes "abc"; the \s* alternative also matches empty positions, which are replaced
            // with nothing.
            Pattern pattern = Pattern.compile("\\s*|\t|\r|\n"); // 去掉空白、回车与换行
            Matcher matcher = pattern.matcher(text);
            result = matcher.replaceAll("");
        }

        return result;
    }

    /**
     * write log to file
     */
    private static void writeLog(final String content) {
        // When external storage is not mounted, the line has already gone to logcat but is dropped
        // here before anything is queued.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        EXECUTOR_SERVICE.execute(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT, Locale.US);
                // The time is formatted in the same fixed zone that its suffix names.
                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT-08:00"));
                String dateString = dateFormat.format(new Date());
                // The written line looks like "[<time>-08:00][INFO][msg]" followed by the platform
                // line separator.
                String logContent = String.format("[%s-08:00]", dateString) + content + System.lineSeparator();
                File file = new File(logPath + File.separator + TSDK_LOG_FILE_NAME);
                // Rotation is done by deletion: if the current file size plus this message's
                // character count would exceed 5,242,880, the file is removed and this line starts
                // a new file. The count uses content, not the timestamped logContent or its UTF-8
                // bytes.
                if (file.length() + content.length() > LOG_FILE_SIZE) {
                    if (!file.delete()) {
                        Log.d("Write Log", "delete failed:" + file.getName());
                    }
                }
                File directory = new File(logPath);

                // The directory and the file are created on demand, so the first write after
                // setLogPath or after a deletion can succeed; any failure is only reported to
                // logcat.
                if (!directory.exists()) {
                    boolean mkdirs = directory.mkdirs();
                    Log.d("Write Log", "mkdirs:" + directory.getName() + " result:" + mkdirs);
                }
                File logFile = new File(logPath + File.separator + TSDK_LOG_FILE_NAME);

                if (!logFile.exists()) {

                    try {
                        boolean newFile = logFile.createNewFile();
                        Log.d("Write Log", "createNewFile:" + logFile.getName() + " result:" + newFile);
                    } catch (IOException e) {
                        Log.e(TAG, "IO createNewFile Error");
                    }
                }
                // The file is opened in append mode and closed by try-with-resources after each
                // line; write errors go to logcat and never reach the caller.
                try (FileOutputStream out = new FileOutputStream(logFile, true)) {
                    out.write(logContent.getBytes(StandardCharsets.UTF_8));
                } catch (FileNotFoundException e) {
                    Log.e(TAG, "FileNotFound, write Error");
                } catch (IOException e) {
                    Log.e(TAG, "IO write Error");
                }

            }
        });
    }

    /**
     * Builds the log executor's thread; the inherited AtomicLong value serves as this factory's
     * thread counter, starting at 0.
     */
    private static final class LogThreadFactory extends AtomicLong implements ThreadFactory {
        /**
         * Static and shared by all factories, so each factory gets the next pool number, starting
         * at 1.
         */
        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
        private final String namePrefix;
        private final ThreadGroup group;

        LogThreadFactory(String prefix) {

            SecurityManager securityManager = System.getSecurityManager();
            group = (securityManager != null) ? securityManager.getThreadGroup() : Thread.currentThread()
                    .getThreadGroup();
            // For example, the first factory built with prefix "log" gets the prefix
            // "log-pool-1-thread-open-sdk", and its first thread is named
            // "log-pool-1-thread-open-sdk0".
            namePrefix = prefix + "-pool-" + POOL_NUMBER.getAndIncrement() + "-thread-open-sdk";
        }

        @Override
        public Thread newThread(Runnable runnable) {
            Thread newThread = new Thread(group, runnable, (namePrefix + getAndIncrement()), 0L) {
                @Override
                public void run() {
                    super.run();
                }
            };

            if (newThread.isDaemon()) {
                newThread.setDaemon(false);
            }

            // An uncaught error on a log thread is reported through eLog, which queues its own
            // file write on this same executor.
            newThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

                @Override
                public void uncaughtException(Thread thread, Throwable ex) {
                    eLog("LogThreadFactory", "newThread threw uncaught throwable thread:" + thread.getName());
                    eLog("LogThreadFactory", "newThread threw uncaught throwable:" + ex.getMessage());
                }
            });

            return newThread;

        }

    }
}
