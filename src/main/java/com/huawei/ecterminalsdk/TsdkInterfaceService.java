/*
 * Passes JSON command strings from Java to a native SDK core and delivers the core's JSON
 * notifications back to a registered callback. The static initializer loads every native library
 * before any instance can be used. callJniCMD hands each command to the native callCMD on one
 * shared "jni" thread and blocks the caller until the native result string comes back. Native code
 * reports events through processNotifyCallback, which decodes and parses the payload on a separate
 * shared "callback" thread and forwards it to the notify manager. setTsdkCallback must run before
 * the first notification, because that thread uses notifyManager without a null check.
 */
package com.huawei.ecterminalsdk;

import android.util.Base64;

import com.google.gson.Gson;
import com.huawei.ecterminalsdk.base.TsdkNotifyCallback;
import com.huawei.ecterminalsdk.base.TsdkNotifyManager;
import com.huawei.ecterminalsdk.models.common.util.LocSystem;
import com.huawei.ecterminalsdk.models.common.util.TsdkLogUtil;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;

/**
 * The service to provide all interfaces and get response or notify.
 *
 */
public class TsdkInterfaceService {
    /**
     * Log tag for the two error lines that callJniCMD writes when a command fails.
     */
    private static final String TAG = "TsdkInterfaceService";

    /**
     * A single worker thread, so native commands run one at a time in submission order, however
     * many threads call callJniCMD. Being static, it is shared by every instance of this class.
     */
    private static final ExecutorService EXECUTOR_SERVICE_FOR_C =
            Executors.newSingleThreadExecutor(new JniThreadFactory("jni"));

    /**
     * Notifications get their own single thread, so they are handled in arrival order and never
     * wait in the queue behind native commands.
     */
    private static final ExecutorService EXECUTOR_SERVICE_CALLBACK =
            Executors.newSingleThreadExecutor(new JniThreadFactory("callback"));

    /**
     * Null until setTsdkCallback creates it, and only created once per instance.
     * processNotifyCallback dereferences it on the callback thread.
     */
    private TsdkNotifyManager notifyManager;

    static {
        // An empty UrlPath selects loading by short library name; any other value selects loading
        // by full file name from the longer list in the else branch. Libraries load one after
        // another in the listed order, so moving an entry changes which libraries are already
        // loaded when a later one loads.
        if ("".equals(LocSystem.UrlPath)) {
            LocSystem.loadLibrary("securec");
            LocSystem.loadLibrary("tup_os_adapter");
            LocSystem.loadLibrary("ipsi_osal");
            LocSystem.loadLibrary("ipsi_crypto");
            LocSystem.loadLibrary("ipsi_pse");
            LocSystem.loadLibrary("crypto_ossl");
            LocSystem.loadLibrary("tup_commonlib");
            LocSystem.loadLibrary("tup_publiclib");
            LocSystem.loadLibrary("tup_msg");
            LocSystem.loadLibrary("tup_logone");
            LocSystem.loadLibrary("tup_httptrans");
            LocSystem.loadLibrary("tup_zip");
            LocSystem.loadLibrary("websockets");
            LocSystem.loadLibrary("tup_xml");
            LocSystem.loadLibrary("HME-Audio");
            LocSystem.loadLibrary("HME-Video");
            LocSystem.loadLibrary("tup_call_audio");
            LocSystem.loadLibrary("tup_call_video");
            LocSystem.loadLibrary("tup_call_mediaservice");
            LocSystem.loadLibrary("tup_call_bfcp");
            LocSystem.loadLibrary("tup_call_sip");
            LocSystem.loadLibrary("tup_ldapfrontstage");
            LocSystem.loadLibrary("tup_https_clt");
            LocSystem.loadLibrary("tup_call_service");
            LocSystem.loadLibrary("tup_dns");
            LocSystem.loadLibrary("tup_socket");
            LocSystem.loadLibrary("tsdk_android");
        } else {
            LocSystem.load("libsecurec.so");
            LocSystem.load("libtup_os_adapter.so");
            LocSystem.load("libipsi_osal.so");
            LocSystem.load("libipsi_crypto.so");
            LocSystem.load("libipsi_pse.so");
            LocSystem.load("libcrypto_ossl.so");
            LocSystem.load("libtup_publiclib.so");
            LocSystem.load("libtup_msg.so");
            LocSystem.load("libtup_logone.so");
            LocSystem.load("libtup_dns.so");
            LocSystem.load("libtup_commonlib.so");
            LocSystem.load("libtup_httptrans.so");
            LocSystem.load("libtup_zip.so");
            LocSystem.load("libwebsockets.so");
            LocSystem.load("libtup_xml.so");
            LocSystem.load("libtup_socket.so");
            LocSystem.load("libtensorflowlite_c.so");
            LocSystem.load("libtup_call_mediaservice.so");
            LocSystem.load("libssl_ossl.so");
            LocSystem.load("libtup_call_bfcp.so");
            LocSystem.load("libtup_call_sip.so");
            LocSystem.load("libtup_call_service.so");
            LocSystem.load("libtup_ipdetect.so");
            LocSystem.load("libtup_ldapfrontstage.so");
            LocSystem.load("libtup_https_clt.so");
            LocSystem.load("libtsdk_android.so");
            LocSystem.load("libtup_confctrl.so");
            LocSystem.load("libtup_cmpt_service.so");
            LocSystem.load("libgmcrypto.so");
            LocSystem.load("libgmssl.so");
            LocSystem.load("libtsdk_service.so");
            LocSystem.load("libtup_login.so");
            LocSystem.load("libtup_sslex.so");
            LocSystem.load("libtup_sslex_gm.so");
            LocSystem.load("libtup_vcomgmssl.so");
            LocSystem.load("libtup_vcomopenssl.so");
            LocSystem.load("libtup_minidopra.so");
            LocSystem.load("libsys.so");
            LocSystem.load("librtp.so");
            LocSystem.load("libHME-Audio.so");
            LocSystem.load("libHME-Video.so");
            LocSystem.load("libtup_call_video.so");
            LocSystem.load("libtup_call_audio.so");
        }
    }

    /**
     * Native setter for the file path; only reached through setJniAppPath.
     */
    private native void setAppPath(String jniAppPath);

    /**
     * Native method, to call C to get the SDK implementation.
     *
     * @param cmdJsonStr The json string's content represents customer's command.
     * @return The json string which have all required result.
     */
    private native String callCMD(String cmdJsonStr);

    /**
     * Set SDK c core callback.
     *
     * @param tsdkNotifyCallback The callback instance.
     */
    public void setTsdkCallback(TsdkNotifyCallback tsdkNotifyCallback) {
        // Only the first callback given to an instance takes effect. Later calls, even with a
        // different callback, leave the existing manager unchanged.
        if (notifyManager == null) {
            notifyManager = new TsdkNotifyManager(tsdkNotifyCallback);
        }
    }

    /**
     * Set write path.
     *
     * @param jniAppPath write file path.
     */
    public void setJniAppPath(String jniAppPath) {
        setAppPath(jniAppPath);
    }

    /**
     * Notify the update information during the call.
     *
     * @param msgContents Notify json string.
     * @param useBase64   1 if the notify content is Base64 encoded.
     */
    public void processNotifyCallback(String msgContents, int useBase64) {
        // Queues the work and returns at once, so the native caller is not held up while the
        // payload is decoded, parsed or dispatched.
        EXECUTOR_SERVICE_CALLBACK.execute(new Runnable() {
            @Override
            public void run() {
                String jsonStr;
                // Only exactly 1 means Base64. Every other value, including 0 or 2, is treated as
                // plain JSON text.
                if (useBase64 == 1) {
                    // Base64.DEFAULT decoding; the resulting bytes are read as UTF-8 to rebuild
                    // the JSON string.
                    byte[] decode = Base64.decode(msgContents, Base64.DEFAULT);
                    jsonStr = new String(decode, StandardCharsets.UTF_8);
                } else {
                    jsonStr = msgContents;
                }
                // Parsing here only serves to read the notify id. If fromJson throws, the task
                // ends and the exception goes to the handler that JniThreadFactory installs.
                TsdkCommonNotify tsdkCommonNotify = new Gson().fromJson(jsonStr, TsdkCommonNotify.class);

                // Both the id and the full raw JSON are passed on, so the manager can parse the
                // payload that belongs to that id.
                notifyManager.onCallback(tsdkCommonNotify.getNotify(), jsonStr);
            }
        });
    }

    /**
     * Main method to call SDK implementation.
     *
     * @param cmdJsonStr The json string's content represents customer's command.
     * @return The json string which have all required result.
     */
    public String callJniCMD(String cmdJsonStr) {
        // supplyAsync runs callCMD on the jni thread rather than the caller's thread. The get call
        // below then makes the whole call synchronous for the caller.
        CompletableFuture<String> future = CompletableFuture.supplyAsync(new Supplier<String>() {
            @Override
            public String get() {
                return callCMD(cmdJsonStr);
            }
        }, EXECUTOR_SERVICE_FOR_C);
        try {
            // Waits with no timeout, so the caller stays blocked for as long as the native call
            // runs, plus any commands queued ahead of it.
            return future.get();
        } catch (ExecutionException | InterruptedException e) {
            // The command JSON is parsed again only to read its description field, so the log
            // shows which command failed.
            Gson gson = new Gson();
            CmdJson cmdJson = gson.fromJson(cmdJsonStr, CmdJson.class);
            TsdkLogUtil.eLog(TAG, "callJniCMD-Error-Description:" + cmdJson.description);
            TsdkLogUtil.eLog(TAG, "callJniCMD-Error:" + e.getMessage());
            // Only an interrupt cancels the future and restores the flag. An ExecutionException
            // means callCMD has already finished by throwing, so there is nothing to cancel.
            if (e instanceof InterruptedException) {
                // A command still queued is dropped; one already running cannot be stopped.
                future.cancel(false);
                // Restores the interrupt status that get cleared, so callers further up the stack
                // can still see that the thread was interrupted.
                Thread.currentThread().interrupt();
            }
            TsdkCommonResponse tsdkCommonResponse = new TsdkCommonResponse();
            // Both failure kinds become a JSON response with result -2 instead of an exception.
            // Callers must therefore check the result field, not catch exceptions.
            tsdkCommonResponse.setResult(-2);
            return gson.toJson(tsdkCommonResponse);
        }
    }

    /**
     * Target type for Gson that reads only description from a command JSON; Gson skips every other
     * field.
     */
    private static final class CmdJson {
        public String description;
    }

    /**
     * The factory extends AtomicLong so it can use itself as its own thread counter. Calls to
     * getAndIncrement start at 0 and number the threads of one pool.
     */
    private static final class JniThreadFactory extends AtomicLong implements ThreadFactory {
        /**
         * Static counter shared by both factories, starting at 1. The jni executor is created
         * first, so its threads are named "jni-pool-1-thread-open-sdk0", "...1" and so on, and the
         * callback executor's first thread is "callback-pool-2-thread-open-sdk0".
         */
        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);

        private final ThreadGroup group;
        private final String namePrefix;

        JniThreadFactory(String prefix) {
            SecurityManager securityManager = System.getSecurityManager();
            // With a SecurityManager present, its thread group is used; otherwise the group of the
            // thread that builds the factory.
            this.group = (securityManager != null) ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
            this.namePrefix = prefix + "-pool-" + POOL_NUMBER.getAndIncrement() + "-thread-open-sdk";
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // A stack size of 0 asks for no particular size, so the platform default applies.
            Thread thread = new Thread(group, runnable, namePrefix + getAndIncrement(), 0) {
                @Override
                public void run() {
                    super.run();
                }
            };
            // A new thread takes its daemon status from the thread that creates it, so it is set
            // back to non-daemon explicitly.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            // Only logs the thread name and the message. A task started with execute (the notify
            // path) that throws ends its worker, and the executor starts a new one with the next
            // number. Exceptions from callCMD stay inside the future and never reach this handler.
            thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable throwable) {
                    TsdkLogUtil.eLog("JniThreadFactory", "newThread threw uncaught throwable thread:" + thread.getName());
                    TsdkLogUtil.eLog("JniThreadFactory", "newThread threw uncaught throwable:" + throwable.getMessage());
                }
            });
            return thread;
        }
    }
}
