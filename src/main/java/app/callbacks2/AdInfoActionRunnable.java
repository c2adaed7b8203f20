/*
 * Defers one of two k5_2 static calls that take the stored AdMetaInfo. Selector 0 calls k5_2.A and
 * any other value calls k5_2.B, both with the same target and info.
 */
package app.callbacks2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.k5_2;

public final class AdInfoActionRunnable implements Runnable {
    public final int selector;
    public final k5_2 target;
    public final AdMetaInfo adMetaInfo;

    public AdInfoActionRunnable(k5_2 target, AdMetaInfo adMetaInfo, int selector) {
        this.selector = selector;
        this.target = target;
        this.adMetaInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        AdMetaInfo adMetaInfo = this.adMetaInfo;
        k5_2 target = this.target;
        switch (selector) {
            case 0:
                k5_2.A(target, adMetaInfo);
                break;
            // Any selector but 0, such as 1 or a negative value, picks B.
            default:
                k5_2.B(target, adMetaInfo);
                break;
        }
    }
}
