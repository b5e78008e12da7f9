/*
 * A static logger that filters messages by an on/off switch and a level, and strips tabs and line
 * breaks. It writes each message to Logcat under one fixed tag and appends a timestamped line to a
 * file under the configured path. File writes go to one single-threaded executor, so they run one
 * at a time, in submission order, off the caller's thread. The file is deleted and restarted once
 * it would pass 5 MB. The configuration lives in unsynchronized static fields and is read at log
 * time.
 */
package com.huawei;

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

/**
 * 日志工具类
 */
public final class HMEALogUtil {
    /**
     * 5 * 1024 * 1024 = 5,242,880. It is compared with the file's byte length plus the message's
     * character count, not the exact bytes written with the timestamp.
     */
    private static final int LOG_FILE_SIZE = 5 * 1024 * 1024;

    /**
     * Subfolder that setLogPath appends to the caller's path.
     */
    private static final String C_LOG_PATH_FOLDER_NAME = "hmea";

    /**
     * error级别日志
     */
    public static final int TSDK_ERROR_LOG_LEVEL = 0;
    /**
     * warning级别日志
     */
    public static final int TSDK_WARN_LOG_LEVEL = TSDK_ERROR_LOG_LEVEL + 1;
    /**
     * info级别日志
     */
    public static final int TSDK_INFO_LOG_LEVEL = TSDK_WARN_LOG_LEVEL + 1;
    /**
     * debug级别日志
     */
    public static final int TSDK_DEBUG_LOG_LEVEL = TSDK_INFO_LOG_LEVEL + 1;
    /**
     * TAG
     */
    private static final String TAG = "hme-audio";
    /**
     * error
     */
    private static final String TSDK_LOG_ERROR = "[ERROR]";
    /**
     * warning
     */
    private static final String TSDK_LOG_WARNING = "[WARNING]";
    /**
     * info
     */
    private static final String TSDK_LOG_INFO = "[INFO]";
    /**
     * debug
     */
    private static final String TSDK_LOG_DEBUG = "[DEBUG]";
    // 日志线程池，单线程顺序写入日志文件
    private static final ExecutorService EXECUTOR_SERVICE = Executors
            .newSingleThreadExecutor(new LogThreadFactory("log"));
    /**
     * format
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    /**
     * 日志开关
     */
    private static boolean isOpenLog = true;
    /**
     * 日志级别
     */
    private static int logLevel = TSDK_DEBUG_LOG_LEVEL;
    /**
     * logPath
     */
    private static String logPath = "TsdkLogUtil";
    /**
     * log file name
     */
    public static final String TSDK_LOG_FILE_NAME = "hmea_android.log";

    private HMEALogUtil() {
        // 工具类的防止创建选项
    }

    public static String getLogPath() {
        // Until setLogPath runs this is the bare relative name "TsdkLogUtil".
        return logPath;
    }

    /**
     * 设置日志路径
     * 
     * @param filePath filePath
     */
    public static void setLogPath(String filePath) {
        // For example "/sdcard/app" becomes "/sdcard/app/hmea"; the folder is created on the first
        // file write if missing.
        logPath = filePath + File.separator + C_LOG_PATH_FOLDER_NAME;
    }

    /**
     * 设置日志开关
     * 
     * @param isLogSwitch isLogSwitch
     */
    public static void setLogSwitch(boolean isLogSwitch) {
        isOpenLog = isLogSwitch;
    }

    /**
     * 设置日志级别
     * 
     * @param level level
     * @see #TSDK_ERROR_LOG_LEVEL
     * @see #TSDK_WARN_LOG_LEVEL
     * @see #TSDK_INFO_LOG_LEVEL
     * @see #TSDK_DEBUG_LOG_LEVEL
     */
    public static void setLogLevel(int level) {
        // A higher level lets more through. A message is kept when logLevel is at least its own
        // level, so INFO (2) keeps error, warning and info but drops debug.
        logLevel = level;
    }

    /**
     * 打印日志调试
     * 
     * @param tag  tag
     * @param message message
     */
    public static void dLog(String tag, String message) {
        // Debug is the highest level, so it is kept only when logLevel is 3 or more.
        if (!isOpenLog || logLevel < TSDK_DEBUG_LOG_LEVEL) {
            return;
        }
        // Both values are stripped before output, but only Logcat gets the tag; the file line
        // holds just the level and the message.
        String fixedMessage = replaceSpecialchar(message);
        String fixedTag = replaceSpecialchar(tag);
        Log.d(TAG, fixedTag + ":" + fixedMessage);
        writeLog(TSDK_LOG_DEBUG + "[" + fixedMessage + "]");
    }

    /**
     * 记录信息日志
     * 
     * @param tag  tag
     * @param message message
     */
    public static void iLog(String tag, String message) {
        if (!isOpenLog || logLevel < TSDK_INFO_LOG_LEVEL) {
            return;
        }
        String fixedMessage = replaceSpecialchar(message);
        String fixedTag = replaceSpecialchar(tag);
        Log.i(TAG, fixedTag + ":" + fixedMessage);
        writeLog(TSDK_LOG_INFO + "[" + fixedMessage + "]");
    }

    /**
     * 记录警告日志
     * 
     * @param tag  tag
     * @param message message
     */
    public static void wLog(String tag, String message) {
        if (!isOpenLog || logLevel < TSDK_WARN_LOG_LEVEL) {
            return;
        }
        String fixedMessage = replaceSpecialchar(message);
        String fixedTag = replaceSpecialchar(tag);
        Log.w(TAG, fixedTag + ":" + fixedMessage);
        writeLog(TSDK_LOG_WARNING + "[" + fixedMessage + "]");
    }

    /**
     * 记录错误日志
     * 
     * @param tag  tag
     * @param message message
     */
    public static void eLog(String tag, String message) {
        // ERROR is 0, so error logs are dropped only when the switch is off or logLevel is set
        // below 0.
        if (!isOpenLog || logLevel < TSDK_ERROR_LOG_LEVEL) {
            return;
        }
        String fixedMessage = replaceSpecialchar(message);
        String fixedTag = replaceSpecialchar(tag);
        Log.e(TAG, fixedTag + ":" + fixedMessage);
        writeLog(TSDK_LOG_ERROR + "[" + fixedMessage + "]");
    }

    /**
     * 替换特殊字符
     *
     * @param message message
     * @return 替换结果
     */
    private static String replaceSpecialchar(String message) {
        if (TextUtils.isEmpty(message)) {
            // Null and empty input come back unchanged; a null then prints as "null" when
            // concatenated by the callers.
            return message;
        }
        // The pattern is compiled on every call. Removing tab, CR and LF keeps each entry on one
        // line of the file.
        Pattern pattern = Pattern.compile("\t|\r|\n");
        Matcher matcher = pattern.matcher(message);
        return matcher.replaceAll("");
    }

    /**
     * 写日志
     */
    private static void writeLog(String logText) {
        // When external storage is not mounted no file line is written, though the Logcat line has
        // already gone out.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        // The timestamp is taken when the queued task runs, not when the message was logged.
        EXECUTOR_SERVICE.execute(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT, Locale.US);
                // A fixed suffix text. The time is formatted in this same fixed zone.
                String timeZone = "-08:00";
                // The format and the printed suffix use the same offset string, so the time shown
                // and its label agree.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT" + timeZone));
                String dateStr = simpleDateFormat.format(new Date());
                StringBuilder builder = new StringBuilder();
                // Each line reads "[yyyy-MM-dd HH:mm:ss.SSS-08:00][LEVEL][message]" followed by
                // the platform line separator.
                builder.append(String.format(Locale.ROOT, "[%s" + timeZone + "]", dateStr));
                builder.append(logText);
                builder.append(System.lineSeparator());
                // The path is read when the task runs, so a setLogPath call also affects writes
                // already queued.
                String sdPath = HMEALogUtil.getLogPath();
                // 文件超过一定的大小后删除文件
                File file = new File(sdPath + File.separator + TSDK_LOG_FILE_NAME);
                // Rotation is by deletion, keeping no older copy. A failed delete is only logged,
                // and the append goes on to the same file.
                if (file.length() + logText.length() > LOG_FILE_SIZE) {
                    if (!file.delete()) {
                        Log.d("Write Log", "delete failed:" + file.getName());
                    }
                }
                // 判断文件夹是否存在
                file = new File(sdPath);
                if (!file.exists()) {
                    // The result is only logged; if the folder can't be made, the later create and
                    // write fail and log their own errors.
                    boolean mkdirsError = file.mkdirs();
                    Log.d("Write Log", "mkdirs:" + file.getName() + " result:" + mkdirsError);
                }
                // 判断文件是否存在
                file = new File(sdPath + File.separator + TSDK_LOG_FILE_NAME);
                if (!file.exists()) {
                    try {
                        boolean createError = file.createNewFile();
                        Log.d("Write Log", "createNewFile:" + file.getName() + " result:" + createError);
                    } catch (IOException e) {
                        Log.e(TAG, "IO createNewFile Error");
                    }
                }
                // Opened in append mode and closed by try-with-resources, once per log line.
                try (FileOutputStream fos = new FileOutputStream(file, true)) {
                    fos.write(builder.toString().getBytes(StandardCharsets.UTF_8));
                } catch (FileNotFoundException e) {
                    Log.e(TAG, "FileNotFound, write Error");
                } catch (IOException e) {
                    Log.e(TAG, "IO write Error");
                }
            }
        });
    }

    /**
     * The inherited AtomicLong value numbers the threads of one factory, while POOL_NUMBER numbers
     * the factories.
     */
    private static final class LogThreadFactory extends AtomicLong implements ThreadFactory {
        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
        private final ThreadGroup group;
        private final String namePrefix;

        LogThreadFactory(String prefix) {
            SecurityManager securityManager = System.getSecurityManager();
            // Threads join the security manager's thread group when one is installed, otherwise
            // the creating thread's group.
            group = securityManager != null ? securityManager.getThreadGroup()
                    : Thread.currentThread().getThreadGroup();
            // The first factory gets the prefix "log-pool-1-thread-open-sdk", and its threads add
            // 0, 1, … since the counter starts at 0.
            namePrefix = prefix + "-pool-" + POOL_NUMBER.getAndIncrement() + "-thread-open-sdk";
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // A stack size of 0 requests no particular size; the overridden run only delegates to
            // super.run.
            Thread newThread =
                    new Thread(group, runnable, namePrefix + getAndIncrement(), 0) {
                        @Override
                        public void run() {
                            super.run();
                        }
                    };

            if (newThread.isDaemon()) {
                // Clears any daemon status inherited from the creating thread.
                newThread.setDaemon(false);
            }

            // Uncaught throwables from a log task are reported through eLog, which queues its own
            // file write on this same executor.
            newThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable ex) {
                    HMEALogUtil.eLog("LogThreadFactory",
                            "newThread threw uncaught throwable thread:" + thread.getName());
                    HMEALogUtil.eLog("LogThreadFactory", "newThread threw uncaught throwable:" + ex.getMessage());
                }
            });
            return newThread;
        }
    }
}
