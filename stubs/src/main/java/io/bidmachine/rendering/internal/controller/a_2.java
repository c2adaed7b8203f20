// Stand-in for BidMachine's io.bidmachine.rendering.internal.controller.a_2 (not served): only the members that app/bidmachine/view use; none does any work.
package io.bidmachine.rendering.internal.controller;

public class a_2 {
}
