/*
 * Adapts an AdSystem.Builder to a Consumer of String values. Selector 0 stores the value as the
 * version and any other selector stores it as the server name, so one class serves both text
 * fields.
 */
package vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.AdSystem;

public final class AdSystemSetter implements Consumer {

    public final int type;
    public final AdSystem.Builder builder;

    public AdSystemSetter(AdSystem.Builder builder, int i) {
        this.type = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        AdSystem.Builder builder = this.builder;
        switch (type) {
            case 0:
                builder.setVersion((String) obj);
                return;
            default:
                builder.setServerName((String) obj);
                return;
        }
    }
}
