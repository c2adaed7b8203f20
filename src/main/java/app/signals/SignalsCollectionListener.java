package app.signals;

/**
 * Success delivers the bidder token; failure delivers only a message.
 */
public interface SignalsCollectionListener {
    /**
     * Called when signals are collected.
     */
    void onSignalsCollected(String bidderToken);

    /**
     * Called when signal collection fails.
     */
    void onSignalsCollectionFailed(String message);
}
