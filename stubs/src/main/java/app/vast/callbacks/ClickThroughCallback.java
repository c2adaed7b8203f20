// Stand-in for Smaato's click-through callbacks of the VAST player (not served), under the merged name that app/vast/callbacks gives them: only the members that app/vast/callbacks use; none does any work.
package app.vast.callbacks;

public class ClickThroughCallback implements Runnable {
    public ClickThroughCallback(AdEventTracker2 tracker, int kind) {
    }

    @Override
    public void run() {
    }
}
