/*
 * Smaato callback adapter for a native ad view model: type 0 passes the received object as an
 * AdResponse to NativeAdViewModel.h, and any other type passes it as a Throwable to
 * NativeAdViewModel.g. An object of the wrong class throws ClassCastException.
 */
package smaato.nativead;

import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;

public final class NativeAdResponseConsumer implements Consumer {
    public final int type;
    public final NativeAdViewModel viewModel;

    public NativeAdResponseConsumer(NativeAdViewModel nativeAdViewModel, int type) {
        this.type = type;
        this.viewModel = nativeAdViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                NativeAdViewModel.h(this.viewModel, (AdResponse) obj);
                return;
            default:
                NativeAdViewModel.g(this.viewModel, (Throwable) obj);
                return;
        }
    }
}
