/*
 * Lifecycle observer that tears down a native ad's view model when its lifecycle is destroyed. It
 * stops viewability tracking through the repository, hands the renderer to SmaatoRegistryConsumer
 * type 11 if the reference still yields one, and then stops the TTL timer.
 */
package smaato.nativead;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.nativead.NativeAdRenderer;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;

import evtetec.SmaatoRegistryConsumer;

public final class NativeAdHolder implements Lifecycle.Observer {
    public final NativeAdViewModel viewModel;

    public NativeAdHolder(NativeAdViewModel nativeAdViewModel) {
        this.viewModel = nativeAdViewModel;
    }

    @Override
    public final void onDestroy(Lifecycle lifecycle) {
        NativeAdViewModel nativeAdViewModel = this.viewModel;
        nativeAdViewModel.nativeAdRepository.stopOMTracking(nativeAdViewModel.omViewabilityTracker);
        Objects.onNotNull((NativeAdRenderer) nativeAdViewModel.nativeAdRendererRef.get(), new SmaatoRegistryConsumer(this, 11));
        nativeAdViewModel.stopTTLTimer();
    }
}
