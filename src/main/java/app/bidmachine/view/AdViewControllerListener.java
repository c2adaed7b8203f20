/*
 * Relays each c_2 callback to a static method of AdView, passing the view along with any content
 * view, controller or error the callback carries. The view is held weakly, so this listener does
 * not keep it alive. Every callback does nothing once the view has been collected. Each method
 * re-reads the reference and checks it for null before using it.
 */
package app.bidmachine.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.controller.a_2;
import io.bidmachine.rendering.internal.controller.c_2;
import io.bidmachine.rendering.internal.controller.d_2;
import io.bidmachine.rendering.internal.view.f_2;
import io.bidmachine.rendering.model.Error;

import java.lang.ref.WeakReference;

public final class AdViewControllerListener implements c_2 {
    
    /**
     * This is weak so that a controller outliving the view still lets the view be garbage
     * collected; get() returns null after that.
     */
    @NonNull
    private final WeakReference<AdView> viewRef;
    
    public AdViewControllerListener(@NonNull final AdView view) {
        this.viewRef = new WeakReference<>(view);
    }
    
    @Override
    public void a() {
        final AdView adView = this.viewRef.get();
        if (adView != null) {
            AdView.c(adView);
        }
    }
    
    @Override
    public void a(@NonNull final f_2 contentView) {
        final AdView adView = this.viewRef.get();
        if (adView != null) {
            AdView.b(adView, contentView);
        }
    }
    
    @Override
    public void a(@NonNull final a_2 controller) {
        final AdView adView = this.viewRef.get();
        if (adView != null) {
            AdView.i(adView);
        }
    }
    
    /**
     * Errors are split by controller type: a_2 errors go to AdView.b and d_2 errors go to
     * AdView.c.
     */
    @Override
    public void a(@NonNull final a_2 controller, @NonNull final Error error) {
        final AdView adView = this.viewRef.get();
        if (adView != null) {
            AdView.b(adView, error);
        }
    }
    
    @Override
    public void a(@Nullable final d_2 controller, @NonNull final Error error) {
        final AdView adView = this.viewRef.get();
        if (adView != null) {
            AdView.c(adView, error);
        }
    }
    
    /**
     * This is the only callback that forwards its controller argument, handing it to AdView.a
     * together with the view.
     */
    @Override
    public void a(@NonNull final d_2 controller) {
        final AdView adView = this.viewRef.get();
        if (adView != null) {
            AdView.a(adView, controller);
        }
    }
    
    @Override
    public void b() {
        final AdView adView = this.viewRef.get();
        if (adView != null) {
            AdView.a(adView);
        }
    }
    
    @Override
    public void b(@NonNull final a_2 controller) {
        final AdView adView = this.viewRef.get();
        if (adView != null) {
            AdView.g(adView);
        }
    }
    
    @Override
    public void c() {
        final AdView adView = this.viewRef.get();
        if (adView != null) {
            AdView.d(adView);
        }
    }
    
    @Override
    public void c(@NonNull final a_2 controller) {
        final AdView adView = this.viewRef.get();
        if (adView != null) {
            AdView.h(adView);
        }
    }
    
    /**
     * This mirrors a(f_2), but the same content view goes to AdView.a here instead of AdView.b.
     */
    @Override
    public void b(@NonNull final f_2 contentView) {
        final AdView adView = this.viewRef.get();
        if (adView != null) {
            AdView.a(adView, contentView);
        }
    }
    
    @Override
    public void d() {
        final AdView adView = this.viewRef.get();
        if (adView != null) {
            AdView.b(adView);
        }
    }
    
    @Override
    public void e() {
        final AdView adView = this.viewRef.get();
        if (adView != null) {
            AdView.j(adView);
        }
    }
    
    /**
     * Builds a timeout Error and passes it to AdView.a first, then calls the one-argument
     * AdView.a, which is the same call b() makes. Both calls run only if the view is still
     * reachable.
     */
    @Override
    public void f() {
        final AdView adView = this.viewRef.get();
        if (adView != null) {
            AdView.a(adView, new Error("Ad loading timeout after display"));
            AdView.a(adView);
        }
    }
}
