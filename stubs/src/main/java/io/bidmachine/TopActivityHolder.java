// Stand-in for BidMachine's io.bidmachine.TopActivityHolder (not served): only the members that io/bidmachine use; none does any work.
package io.bidmachine;

public class TopActivityHolder {
    public static void setTopActivity(android.app.Activity a0) {
    }
}
