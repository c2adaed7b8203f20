// Stand-in for BidMachine's io.bidmachine.rendering.model.Error (not served): only the members that app/bidmachine/view use; none does any work.
package io.bidmachine.rendering.model;

public class Error {
    public Error(String a0) {
    }
}
