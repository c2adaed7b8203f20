// Stand-in for APS's logger logging.Logger (not served): writes the message to the Android log.
package logging;

import android.util.Log;

public class Logger {
    public static void log(int level, int kind, String message, Throwable error) {
        Log.e("APS", message, error);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
