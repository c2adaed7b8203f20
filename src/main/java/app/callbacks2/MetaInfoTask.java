/*
 * Runnable that passes a stored v1_2 target and AdMetaInfo to a static v1_2 method chosen by
 * classId: 0 calls z, and any other value calls y. Both fields are final and set once, so repeated
 * runs repeat the same call with the same arguments.
 */
package app.callbacks2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.v1_2;

public final class MetaInfoTask implements Runnable {
    public final int classId;
    public final v1_2 target;
    public final AdMetaInfo metaInfo;

    public MetaInfoTask(v1_2 target, AdMetaInfo metaInfo, int classId) {
        this.classId = classId;
        this.target = target;
        this.metaInfo = metaInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.classId;
        AdMetaInfo metaInfo = this.metaInfo;
        v1_2 target = this.target;
        switch (classId) {
            case 0:
                v1_2.z(target, metaInfo);
                return;
            default:
                v1_2.y(target, metaInfo);
                return;
        }
    }
}
