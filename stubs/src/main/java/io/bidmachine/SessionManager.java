// Stand-in for BidMachine's io.bidmachine.SessionManager (not served): only the members that io/bidmachine use; none does any work.
package io.bidmachine;

public class SessionManager {
    public static SessionManager get() {
        return null;
    }

    public void pause() {
    }

    public void resume() {
    }
}
