/*
 * Defers a Q7 static call with a stored AdMetaInfo: selector 0 calls Q7.B and every other value
 * calls Q7.z.
 */
package app.callbacks2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.Q7;

public final class QAdInfoRunnable implements Runnable {
    public final int selector;
    public final Q7 target;
    public final AdMetaInfo adMetaInfo;

    /**
     * The AdMetaInfo field is assigned the given reference directly. The call therefore receives
     * that same object, in whatever state it is in when run() executes.
     */
    public QAdInfoRunnable(Q7 target, AdMetaInfo adMetaInfo, int selector) {
        this.selector = selector;
        this.target = target;
        this.adMetaInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        AdMetaInfo adMetaInfo = this.adMetaInfo;
        Q7 target = this.target;
        switch (selector) {
            case 0:
                Q7.B(target, adMetaInfo);
                break;
            default:
                Q7.z(target, adMetaInfo);
                break;
        }
    }
}
