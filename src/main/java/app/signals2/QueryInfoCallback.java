/*
 * Receives the result of a GMA QueryInfo signal request for one ad unit and reports it through an
 * AttachedImageItemBinding. On success the ad unit id, query string and QueryInfo go to the
 * binding's putAndRelease. On failure the error text is stored in the binding's SignalResult, and
 * the binding's SignalLatch is counted down, running the latch's release callback once the count
 * reaches zero or below. The mode field picks a branch, but all three branches run the same steps.
 */
package app.signals2;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import app.sync.SignalLatch;

import app.binding.AttachedImageItemBinding;

import app.listeners.SignalResult;

public final class QueryInfoCallback implements QueryInfoGenerationCallback {
    /**
     * Its state field holds the SignalResult and its payload field the SignalLatch that this
     * callback reports into.
     */
    public final AttachedImageItemBinding callback;
    public final String adUnitId;
    /**
     * SignalProviderAdapter passes 0; the branches do not differ in behavior.
     */
    public final int mode;

    public QueryInfoCallback(String str, AttachedImageItemBinding attachedImageItemBinding, int i) {
        this.mode = i;
        this.adUnitId = str;
        this.callback = attachedImageItemBinding;
    }

    // Stores the error and leaves the latch, running its callback once nothing is pending
    @Override
    public final void onFailure(String str) {
        switch (this.mode) {
            case 0:
                SignalResult signalResult = (SignalResult) this.callback.state;
                signalResult.error = str;
                SignalLatch signalLatch = (SignalLatch) this.callback.payload;
                // The decrement, the check and the callback all run while holding the latch's
                // lock, so two failures cannot both read the same count, and the release callback
                // runs under that lock.
                synchronized (signalLatch) {
                    // Example: with count 2, the first failure leaves 1 and does nothing; the
                    // second leaves 0 and runs onRelease. Because the test is <= 0, a further
                    // arrival taking the count to -1 runs the callback again.
                    if (--signalLatch.count <= 0) {
                        Runnable onRelease = (Runnable) signalLatch.onRelease;
                        // A latch without a release callback is only counted down.
                        if (onRelease != null) {
                            onRelease.run();
                        }
                    }
                }
                break;
            case 1:
                SignalResult signalResult2 = (SignalResult) this.callback.state;
                signalResult2.error = str;
                SignalLatch signalLatch2 = (SignalLatch) this.callback.payload;
                synchronized (signalLatch2) {
                    if (--signalLatch2.count <= 0) {
                        Runnable onRelease = (Runnable) signalLatch2.onRelease;
                        if (onRelease != null) {
                            onRelease.run();
                        }
                    }
                }
                break;
            default:
                SignalResult signalResult3 = (SignalResult) this.callback.state;
                signalResult3.error = str;
                SignalLatch signalLatch3 = (SignalLatch) this.callback.payload;
                synchronized (signalLatch3) {
                    if (--signalLatch3.count <= 0) {
                        Runnable onRelease = (Runnable) signalLatch3.onRelease;
                        if (onRelease != null) {
                            onRelease.run();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onSuccess(QueryInfo queryInfo) {
        switch (this.mode) {
            case 0:
                String str = this.adUnitId;
                // The query string is the signal value; the binding also receives the full
                // QueryInfo.
                this.callback.putAndRelease(str, queryInfo.getQuery(), queryInfo);
                break;
            case 1:
                String str2 = this.adUnitId;
                this.callback.putAndRelease(str2, queryInfo.getQuery(), queryInfo);
                break;
            default:
                String str3 = this.adUnitId;
                this.callback.putAndRelease(str3, queryInfo.getQuery(), queryInfo);
                break;
        }
    }
}
