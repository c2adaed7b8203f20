// Stand-in for BidMachine's io.bidmachine.rendering.internal.controller.d_2 (not served): only the members that app/bidmachine/view use; none does any work.
package io.bidmachine.rendering.internal.controller;

public class d_2 {
}
