/*
 * Adapts a module interface to a Consumer that receives a DI registry, so one class can serve two
 * registration callbacks chosen by kind.
 */
package richmedia.di;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;

public final class RichMediaRegistrar implements Consumer {
    public final int kind;

    public RichMediaRegistrar(RichMediaLightModuleInterface module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    public final RichMediaLightModuleInterface module;

    @Override
    public final void accept(Object richMediaFactory) {
        // Kind 0 passes the registry to c, and any other kind passes it to a. The argument must be
        // a DiRegistry, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                RichMediaLightModuleInterface moduleM = this.module;
                RichMediaLightModuleInterface.c(moduleM, (DiRegistry) richMediaFactory);
                return;

            default:
                RichMediaLightModuleInterface moduleN = this.module;
                RichMediaLightModuleInterface.a(moduleN, (DiRegistry) richMediaFactory);
                return;

        }
    }

}
