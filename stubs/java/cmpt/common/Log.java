// Stand-in for the conference SDK's older Java layer (class Log), written from its callers.
package cmpt.common;

/**
 * Log of the older layer, written to the Android log.
 */
public final class Log {
    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
