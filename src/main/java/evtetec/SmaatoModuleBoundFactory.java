/*
 * Smaato DI ClassFactory that builds an object by passing the stored module and the DiConstructor
 * to a static method of one module interface. Mode picks the interface: 0 is banner, 1 is
 * interstitial, 2 is native, and any other value is rewarded.
 */
package evtetec;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.framework.SimpleModuleInterface;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;

public final class SmaatoModuleBoundFactory implements ClassFactory {
    public final int mode;
    public final SimpleModuleInterface module;

    /**
     * The module's concrete type must match the mode, because get casts it. A banner module given
     * mode 1 is accepted here and fails with ClassCastException only when get is called.
     */
    public SmaatoModuleBoundFactory(SimpleModuleInterface simpleModuleInterface, int i) {
        this.mode = i;
        this.module = simpleModuleInterface;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (mode) {
            case 0:
                return BannerModuleInterface.c((BannerModuleInterface) this.module, diConstructor);
            case 1:
                return InterstitialModuleInterface.c((InterstitialModuleInterface) this.module, diConstructor);
            case 2:
                return NativeModuleInterface.c((NativeModuleInterface) this.module, diConstructor);
            // The rewarded branch calls method b, while the other three call c.
            default:
                return RewardedAdsModuleInterface.b((RewardedAdsModuleInterface) this.module, diConstructor);
        }
    }
}
