/*
 * BiConsumer that routes its two arguments by the kind fixed at construction: kind 0 treats them
 * as a Uri and ImageView for NativeAdRepository.t, kind 1 as two strings for MraidPresenterImpl.d,
 * and any other kind as two strings for the target callback's onAdViolation. Target and arguments
 * are cast on each call, so mismatched types throw ClassCastException.
 */
package app.nativead;

import android.net.Uri;
import android.widget.ImageView;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.nativead.repository.NativeAdRepository;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class BiConsumerAdapter implements BiConsumer {

    public final int kind;
    public final Object target;

    public BiConsumerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object p0, Object p1) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                NativeAdRepository.t((NativeAdRepository) target, (Uri) p0, (ImageView) p1);
                return;
            case 1:
                MraidPresenterImpl.d((MraidPresenterImpl) target, (String) p0, (String) p1);
                return;
            default:
                ((RichMediaAdContentView.Callback) target).onAdViolation((String) p0, (String) p1);
        }
    }
}
