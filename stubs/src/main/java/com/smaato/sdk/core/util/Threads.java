// Stand-in for Smaato's com.smaato.sdk.core.util.Threads (not served): only the members that app/background and app/rewarded use; none does any work but runOnUi, which posts to the main thread.
package com.smaato.sdk.core.util;

public class Threads {
    public static void runOnUi(Runnable runnable) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(runnable);
    }

    public static void ensureInvokedOnHandlerThread(Object a0, Object a1) {
    }
}
