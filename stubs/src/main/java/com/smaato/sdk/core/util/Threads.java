// Stand-in for Smaato's com.smaato.sdk.core.util.Threads (not served): only the members that app/background use; none does any work.
package com.smaato.sdk.core.util;

public class Threads {
    public static void ensureInvokedOnHandlerThread(Object a0, Object a1) {
    }
}
