/*
 * A static logging facade. Each level method funnels into Log, which can print to logcat under one
 * fixed tag with the caller's location. It can also build a bracketed record and queue it to a
 * single background thread that appends it to log.log in the configured external-files
 * subdirectory. Debug records go only to logcat, never to the file. The file is rotated to
 * log.log.bak near 10 MB, which resets the offset kept in ConfigUtils. readLog returns text from a
 * byte offset and records where it stopped, so a caller can read incrementally. Helpers for JSON
 * copying, field dumps, masking and line sanitising sit alongside.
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
import com.ralreria.commonlib.data.callback.Convert;
import com.ralreria.commonlib.data.common.ConfigUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 用于日志打印的辅助类，增加了输出对应程序代码行数，打印日志到Sd卡，读取Sd卡日志的功能
 * <p>
 * 需要在AndroidManifest.xml中添加以下权限：
 * WRITE_EXTERNAL_STORAGE 用于保存日志
 * READ_EXTERNAL_STORAGE 用于读取日志
 * <p>
 * 建议在Application中调用
 * {@link LogUtil#init(boolean, boolean)}
 * </p>
 */

public final class LogUtil {

    private static final String WRITE_TAG = "Write Log";
    private static final String READ_TAG = "Read Log";

    /**
     * 日志文件名称
     */
    private static final String LOG_FILE_NAME = "log.log";

    /**
     * 日志文件固定大小
     */
    private static final double LOG_FILE_FIXED_SIZE = 1024 * 1024 * 10;

    /**
     * Level names. They choose the logcat priority in Log and appear verbatim as the third field
     * of file records.
     */
    private static final String LOG_INFO = "INFO";
    private static final String LOG_DEBUG = "DEBUG";
    private static final String LOG_WARNING = "WARNING";
    private static final String LOG_ERROR = "ERROR";
    // 累计读取日志文件大小
    private static long mReadFileSize = 0;
    /**
     * LogTag holds no fields, so one instance serves every call on any thread.
     */
    private static final LogTag LOG_TAG_INSTANCE = new LogTag();
    // SimpleDateFormat is not thread-safe, and threads log at once: each thread formats with its own.
    private static final ThreadLocal<SimpleDateFormat> SIMPLE_DATE_FORMAT = ThreadLocal.withInitial(
            () -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()));

    /**
     * First bracketed field of every file record.
     */
    private static final String DEVICE_FLAG = "Android";

    /**
     * Every logcat line uses this tag; the caller's tag is placed inside the message text instead.
     */
    public static final String TAG = "MMgr";

    // 默认的日志存储路径
    private static final String LOG_PATH_DEF = "log";

    /**
     * Preference key for the offset stored by setLastReadFileSize. writeLog sets it back to 0
     * after rotating the file.
     */
    public static final String LAST_UPLOAD_LOG_FILE_SIZE = "LastUploadLogFileSize";

    // 日志存储路径
    private static String mLogPath = LOG_PATH_DEF;

    /**
     * 是否打印到控制台
     */
    private static boolean mIsPrintLog = true;

    /**
     * 是否存储到Sd卡中
     */
    private static boolean mIsWriteLog = true;

    /**
     * Throwing here also blocks reflective instantiation; all members are static.
     */
    private LogUtil() {
        throw new UnsupportedOperationException("u can't initialize me...");
    }

    private static LogTag getLogTagInstance() {
        return LOG_TAG_INSTANCE;
    }

    private static SimpleDateFormat getSimpleDateFormat() {
        return SIMPLE_DATE_FORMAT.get();
    }

    /**
     * 初始化LogUtil
     *
     * @param isPrintLog 是否打印日志到控制台
     * @param isWriteLog 是否将日志存储到日志文件中
     */
    public static void init(boolean isPrintLog, boolean isWriteLog) {
        mIsPrintLog = isPrintLog;
        mIsWriteLog = isWriteLog;
    }

    public static void init(boolean isPrintLog, boolean isWriteLog, String logPath) {
        mIsPrintLog = isPrintLog;
        mIsWriteLog = isWriteLog;
        // A new path also changes where readLog looks. Records written earlier stay in the old
        // directory.
        mLogPath = logPath;
    }

    public static void setLogPath(String logPath) {
        mLogPath = logPath;
    }

    public static String getLogPath() {
        return mLogPath;
    }

    /**
     * Byte offset where the latest readLog stopped, usable as the next start index.
     */
    public static long getReadFileSize() {
        return mReadFileSize;
    }

    public static long getLastReadFileSize() {
        long readCacheFileSize = ConfigUtils.getLong(LAST_UPLOAD_LOG_FILE_SIZE, 0);
        return readCacheFileSize;
    }

    public static void setLastReadFileSize(long readCacheFileSize) {
        ConfigUtils.putLong(LAST_UPLOAD_LOG_FILE_SIZE, readCacheFileSize);
    }

    /**
     * 显示一般日志
     *
     * @param tag   tag
     * @param value logInfo 日志内容
     */
    public static void i(String tag, String value) {
        Log(LOG_INFO, tag, value);
    }

    /**
     * 显示调试日志
     *
     * @param tag   tag
     * @param value logInfo 日志内容
     */
    public static void d(String tag, String value) {
        Log(LOG_DEBUG, tag, value);
    }

    /**
     * 显示警告日志
     *
     * @param tag   tag
     * @param value logInfo 日志内容
     */
    public static void w(String tag, String value) {
        Log(LOG_WARNING, tag, value);
    }

    /**
     * 显示错误日志
     *
     * @param tag   tag
     * @param value logInfo 日志内容
     */
    public static void e(String tag, String value) {
        Log(LOG_ERROR, tag, value);
    }

    /**
     * 打印日志到控制台（tag为MMgr），并将非调试日志写入日志文件
     *
     * @param type  the type 一般日志，调试日志，警告日志，错误日志
     * @param tag   the tag
     * @param value the log info 日志内容
     */
    private static void Log(String type, String tag, String value) {
        // 显示到控制台
        if (mIsPrintLog) {
            // The caller location from LogTag depends on this exact call depth: caller, then
            // i/d/w/e, then Log, then getExtraInfo. An added wrapper layer would shift the
            // reported frame.
            String message = String.format("%s %s:%s", tag, getLogTagInstance().getExtraInfo(), value);
            // An unrecognised type prints nothing to logcat, yet is still written to the file,
            // since only DEBUG is excluded there.
            switch (type) {
                case LOG_INFO:
                    Log.i(TAG, message);
                    break;
                case LOG_DEBUG:
                    Log.d(TAG, message);
                    break;
                case LOG_WARNING:
                    Log.w(TAG, message);
                    break;
                case LOG_ERROR:
                    Log.e(TAG, message);
                    break;
                default:
                    break;
            }
        }
        // 显示到日志文件
        if (mIsWriteLog && !LOG_DEBUG.equals(type)) {
            // Time and caller location are captured here on the logging thread, because the stack
            // and clock differ once the background task runs. The result looks like
            // [Android][time][INFO][tag][Class.method(File:line)][value], with a null tag shown as
            // MMgr.
            String message = String.format("[%s][%s][%s][%s][%s][%s]", DEVICE_FLAG, getSimpleDateFormat().format(Calendar.getInstance().getTime()), type,
                    getTagName(tag), getLogTagInstance().getExtraInfo(), value);
            // Writes go to a single-thread executor, so they run in submission order and never
            // overlap. The caller does not wait for them.
            WriteLogThread.getInstance().getWriteLogThread().execute(() -> writeLog(message));
        }
    }

    /**
     * 获取一个新的对象实体，不更新原有的对象
     *
     * @param <T>  T
     * @param obj  the obj
     * @param type the type
     * @return the new object
     */
    public static <T> T getNewObject(final Object obj, final Class<T> type) {
        return toBean(toJson(obj), type);
    }

    /**
     * 显示更详细的对象
     *
     * @param obj the obj
     * @return the string
     */
    public static String toString(Object obj) {
        // Lists only fields declared on obj's own class, not inherited ones, and needs a non-null
        // obj. For example, a field count holding 3 gives "count"="3", and entries are joined with
        // commas.
        StringBuilder jsonString = new StringBuilder();
        // 取出bean里的所有字段
        Field[] fields = obj.getClass().getDeclaredFields();
        Field field;
        jsonString.append("{");
        for (int i = 0; i < fields.length; i++) {
            field = fields[i];
            // Lets private fields be read.
            field.setAccessible(true);
            // 加入","
            if (i != 0) {
                jsonString.append(",");
            }
            try {
                jsonString.append("\"").append(field.getName()).append("\"").append("=").append("\"").append(field.get(obj)).append("\"");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        jsonString.append("}");
        return jsonString.toString();
    }

    /**
     * 和toBean相对应
     *
     * @param obj the obj
     * @return the string
     */
    public static String toJson(Object obj) {
        return Convert.toJson(obj);
    }

    /**
     * 和toJson相对应
     *
     * @param json the json
     * @param type the type
     * @return the t
     */
    public static <T> T toBean(String json, Class<T> type) {
        return Convert.fromJson(json, type);
    }

    /**
     * 描述：将数据以[]包围.
     *
     * @param data 要显示的值
     * @return 进行操作后的结果
     */
    public static String stringInterval(String data) {
        return String.format("[%s]", data);
    }

    /**
     * 对读取的内容进行部分隐私隐藏
     *
     * @param data 要显示的内容
     * @return 返回隐藏隐私数据后的字符串
     */
    public static String commonDisplay(String data) {
        // Null or empty gives "". "a" stays "a" and "ab" becomes "a*". Any text of three or more
        // characters becomes its first char, three stars and its last char, e.g. "alice" gives
        // "a***e", so the length is hidden.
        if (data != null && !"".equals(data)) {
            StringBuilder sb = new StringBuilder();
            if (data.length() == 1) {
                sb.append(data);
            }
            else if (data.length() == 2) {
                sb.append(data.charAt(0));
                sb.append("*");
            }
            else {
                sb.append(data.charAt(0));
                sb.append("***");
                sb.append(data.charAt(data.length() - 1));
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * 把内容写入外部存储中的日志文件
     *
     * @param result 内容
     */
    private static void writeLog(String result) {
        Context context = AppContext.getContext();
        // Runs on the writer thread. Without an application context the record is dropped.
        if (context == null) {
            return;
        }
        // 检测是否有写入到Sd卡的权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.w(WRITE_TAG, "no permission:" + Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return;
            }
        }
        // 是否可以对Sd卡进行写入操作
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.w(WRITE_TAG, "SD Card is not mounted properly");
            return;
        }

        result += "\r\n";

        RandomAccessFile randomFile = null;
        // 获取本程序在Sd卡中的日志存储路径
        String logFilePath = context.getExternalFilesDir(mLogPath) + File.separator;
        logFilePath += LOG_FILE_NAME;

        try {
            File file = new File(logFilePath);
            // 将文件大小控制在指定的范围以内
            if (file.length() + result.length() > LOG_FILE_FIXED_SIZE) {
                File bakFile = new File(file.getPath() + ".bak");
                // 移除备份文件
                if (bakFile.exists() && bakFile.delete()) {
                    Log.i(WRITE_TAG, "delete " + bakFile.getName());
                }
                // 将文件备份
                if (file.renameTo(bakFile)) {
                    // The stored read offset pointed into the file just renamed away, so it
                    // restarts at 0 for the new log.log.
                    setLastReadFileSize(0);
                    Log.i(WRITE_TAG, file.getName() + " rename to " + bakFile.getName());
                }
            }

            // Creates the log directory if missing. A failed mkdirs surfaces later as an
            // IOException from createNewFile or the open.
            File dirFilePath = new File(logFilePath.substring(0, logFilePath.lastIndexOf(File.separator)));
            if (!dirFilePath.exists()) {
                if (dirFilePath.mkdirs()) {
                    Log.i(WRITE_TAG, "create " + dirFilePath.getName());
                }
            }

            file = new File(logFilePath);

            // After a rotation log.log no longer exists, so it is created anew here.
            if (!file.exists()) {
                if (file.createNewFile()) {
                    Log.i(WRITE_TAG, "create " + file.getName());
                }
            }
            // 获取一个随机写流
            randomFile = new RandomAccessFile(file, "rw");
            byte[] buffer = result.getBytes(StandardCharsets.UTF_8);
            // 将文件指针移到末尾
            randomFile.seek(randomFile.length());
            // Appends at the end as UTF-8 bytes, which matches the ISO-8859-1 to UTF-8 conversion
            // in readLog.
            randomFile.write(buffer);
        } catch (IOException e) {
            Log.e(WRITE_TAG, encodeForLog(e.getMessage()));
        } finally {
            if (randomFile != null) {
                try {
                    randomFile.close();
                } catch (IOException e) {
                    Log.e(READ_TAG, encodeForLog(e.getMessage()));
                }
            }
        }
    }

    /**
     * 读取Sd卡中的日志
     *
     * @param index 开始读取的文件位置
     */
    public static String readLog(long index) {
        // Returns null when permission is missing below Q, storage is unmounted, or log.log is
        // absent. Otherwise it returns the text from index to the end, or the part read before an
        // IOException.
        Context context = AppContext.getContext();

        // 检测是否有读取Sd卡的权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.w(READ_TAG, "no permission:" + Manifest.permission.READ_EXTERNAL_STORAGE);
                return null;
            }
        }

        // 是否可以对Sd卡进行读取操作
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.w(READ_TAG, "SD Card is not mounted properly");
            return null;
        }
        // 获取本程序在Sd卡中的日志存储路径
        String logFilePath = context.getExternalFilesDir(mLogPath) + File.separator + LOG_FILE_NAME;
        File file = new File(logFilePath);
        // 判断文件是否存在
        if (file.isFile() && file.exists()) {
            // 记录读取到的信息
            StringBuilder sb = new StringBuilder();
            RandomAccessFile randomFile = null;
            try {
                // 获取一个随机读流
                randomFile = new RandomAccessFile(file, "rw");
                // index is a byte offset, such as one saved from getReadFileSize. Seeking past the
                // end makes readLine return null at once, so the result is an empty string.
                randomFile.seek(index);
                String data;
                data = randomFile.readLine();
                // Reading stops at end of file.
                while (data != null) {
                    // readLine turns each byte into one char, so encoding with ISO-8859-1 recovers
                    // the raw bytes, which are then decoded as UTF-8. CRLF is re-added because
                    // readLine strips terminators.
                    sb.append(new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)).append("\r\n");
                    data = randomFile.readLine();
                }
                // Records the position where reading stopped.
                mReadFileSize = randomFile.getFilePointer();
            } catch (IOException e) {
                Log.e(READ_TAG, encodeForLog(e.getMessage()));
            } finally {
                if (randomFile != null) {
                    try {
                        randomFile.close();
                    } catch (IOException e) {
                        Log.e(READ_TAG, encodeForLog(e.getMessage()));
                    }
                }
            }
            return sb.toString();

        }
        else {
            Log.w(READ_TAG, "The log file does not exist");
        }
        return null;
    }

    /**
     * 描述：编码日志.
     *
     * @param obj 要编码的对象
     * @return 编码后的日志字符串
     */
    public static String encodeForLog(final Object obj) {
        // For null, we'll just return literally
        if (obj == null) {
            return "null";
        }
        // 替换回车与换行符
        final String strObj = obj.toString();
        // Each CR and LF becomes an underscore so a message cannot split into several log lines,
        // e.g. "a\r\nb" gives "a__b".
        final int size = strObj.length();
        final StringBuilder logSafeString = new StringBuilder(size);
        for (int i = 0; i < size; i++) {
            char c = strObj.charAt(i);
            if (c == '\r' || c == '\n') {
                c = '_';
            }
            logSafeString.append(c);
        }
        return logSafeString.toString();
    }

    private static String getTagName(String tag) {
        // A null tag falls back to MMgr in file records.
        if (tag == null) {
            return TAG;
        }
        return tag;
    }
}
