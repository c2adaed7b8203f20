// Stand-in for BidMachine's io.bidmachine.core.Utils (not served): only the members that io/bidmachine use; none does any work.
package io.bidmachine.core;

public class Utils {
    public static void onBackgroundThread(Object a0) {
    }
}
