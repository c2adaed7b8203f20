/*
 * Defers one of two i1_2 static calls with a stored AdMetaInfo. Selector 0 calls i1_2.a and any
 * other value calls i1_2.b.
 */
package app.callbacks2;

import com.inmobi.ads.AdMetaInfo;

public final class InfoActionRunnable implements Runnable {
    public final int selector;
    public final com.inmobi.media.i1_2 target;
    public final AdMetaInfo adMetaInfo;

    /**
     * The same target and info reach either method, so two instances built with the same objects
     * differ only in which method their selector picks.
     */
    public InfoActionRunnable(com.inmobi.media.i1_2 target, AdMetaInfo adMetaInfo, int selector) {
        this.selector = selector;
        this.target = target;
        this.adMetaInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        AdMetaInfo adMetaInfo = this.adMetaInfo;
        com.inmobi.media.i1_2 target = this.target;
        switch (selector) {
            case 0:
                com.inmobi.media.i1_2.a(target, adMetaInfo);
                break;
            default:
                com.inmobi.media.i1_2.b(target, adMetaInfo);
                break;
        }
    }
}
