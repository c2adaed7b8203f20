// Stand-in for BidMachine's io.bidmachine.rendering.internal.view.f_2 (not served): only the members that app/bidmachine/view use; none does any work.
package io.bidmachine.rendering.internal.view;

public class f_2 extends android.widget.FrameLayout {
    public f_2(android.content.Context context) {
        super(context);
    }

    public static void g(io.bidmachine.rendering.internal.view.f_2 a0) {
    }
}
