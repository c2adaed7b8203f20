/*
 * Adapts one module interface to the DI ClassFactory contract. The kind value decides which static
 * method of the module produces the object for a given DiConstructor. Both fields are fixed at
 * construction.
 */
package richmedia.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;

public final class RichMediaFactory implements ClassFactory {
    public final int kind;

    public RichMediaFactory(RichMediaLightModuleInterface module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    public final RichMediaLightModuleInterface module;

    @Override
    public final Object get(DiConstructor richMediaFactory) {
        // Kind 0 delegates to i and kind 1 to k. Every other value, including negatives, falls
        // through to m.
        switch (this.kind) {
            case 0:
                RichMediaLightModuleInterface moduleInterface = this.module;
                return RichMediaLightModuleInterface.i(moduleInterface, richMediaFactory);
            case 1:
                RichMediaLightModuleInterface interface_toLazy = this.module;
                return RichMediaLightModuleInterface.k(interface_toLazy, richMediaFactory);
            default:
                RichMediaLightModuleInterface interface_toFactory = this.module;
                return RichMediaLightModuleInterface.m(interface_toFactory, richMediaFactory);

        }
    }

}
