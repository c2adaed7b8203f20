// Stand-in for BidMachine's io.bidmachine.rendering.internal.s_2 (not served): only the members that app/bidmachine/view use; none does any work.
package io.bidmachine.rendering.internal;

public class s_2 {
    public interface a_2 {
        void a();

        void b();
    }
}
