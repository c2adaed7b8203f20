// Stand-in for BidMachine's io.bidmachine.rendering.internal.j_2 (not served): only the members that app/bidmachine/view use; none does any work.
package io.bidmachine.rendering.internal;

public interface j_2 {
    void onRun();
}
