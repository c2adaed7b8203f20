// Stand-in for BidMachine's io.bidmachine.media3.common.util.Log (BidMachine's media3 copy, not served): writes warnings to Android's log.
package io.bidmachine.media3.common.util;

public final class Log {
    private Log() {
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
