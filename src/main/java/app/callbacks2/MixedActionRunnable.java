/*
 * Defers one of two five-argument static calls whose argument types differ entirely, so the three
 * Object fields are read differently per selector. Selector 0 treats them as two ViewGroups and a
 * b7_2 for k7_2.a. Any other value treats them as a byte array, a SettableFuture and a Format for
 * OfflineLicenseHelper.b. The int index is passed to both calls unchanged.
 */
package app.callbacks2;

import android.view.ViewGroup;

import com.google.common.util.concurrent.SettableFuture;
import com.inmobi.media.b7_2;
import com.inmobi.media.k7_2;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper;

public final class MixedActionRunnable implements Runnable {
    public final int selector;
    public final Object target;
    /**
     * The only typed payload field; both branches pass it through as the second argument.
     */
    public final int index;
    /**
     * In the default branch this field holds the byte array, not a container.
     */
    public final Object container;
    public final Object secondContainer;
    public final Object info;

    public MixedActionRunnable(Object target, int index, Object container, Object secondContainer, Object info, int selector) {
        this.selector = selector;
        this.target = target;
        this.index = index;
        this.container = container;
        this.secondContainer = secondContainer;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0: {
                // All five casts run before the call, so a field of the wrong type throws
                // ClassCastException and k7_2.a is never reached.
                k7_2 owner = (k7_2) this.target;
                int index = this.index;
                ViewGroup container = (ViewGroup) this.container;
                ViewGroup secondContainer = (ViewGroup) this.secondContainer;
                b7_2 info = (b7_2) this.info;

                k7_2.a(owner, index, container, secondContainer, info);
                break;
            }
            default: {
                // The field names follow selector 0. Here target is the helper, container holds
                // the key bytes, secondContainer the future and info the Format.
                OfflineLicenseHelper helper = (OfflineLicenseHelper) this.target;
                int index = this.index;
                byte[] keyData = (byte[]) this.container;
                SettableFuture future = (SettableFuture) this.secondContainer;
                Format format = (Format) this.info;

                OfflineLicenseHelper.b(helper, index, keyData, future, format);
                break;
            }
        }
    }
}
