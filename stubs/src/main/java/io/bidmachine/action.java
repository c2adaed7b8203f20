// Stand-in for BidMachine's io.bidmachine.action (not served): only the members that io/bidmachine use; none does any work.
package io.bidmachine;

public class action {
}
