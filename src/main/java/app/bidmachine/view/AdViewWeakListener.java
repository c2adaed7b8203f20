/*
 * Forwards the two s_2.a_2 callbacks to AdView, a() to AdView.e and b() to AdView.f, through a
 * weak reference so this listener does not keep the view alive. Once the view is collected, both
 * callbacks do nothing.
 */
package app.bidmachine.view;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.s_2;

import java.lang.ref.WeakReference;

public final class AdViewWeakListener implements s_2.a_2 {
    
    @NonNull
    private final WeakReference<AdView> viewRef;
    
    public AdViewWeakListener(@NonNull final AdView view) {
        this.viewRef = new WeakReference<>(view);
    }
    
    @Override
    public void a() {
        final AdView adView = this.viewRef.get();
        if (adView != null) {
            AdView.e(adView);
        }
    }
    
    @Override
    public void b() {
        final AdView adView = this.viewRef.get();
        if (adView != null) {
            AdView.f(adView);
        }
    }
}
