/*
 * Adapts a UniversalAdId.Builder to a Consumer of String values. It writes the id registry for
 * selector 0, the id value for selector 1 and the plain value for any other selector, so three
 * separate callbacks share one class.
 */
package vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.UniversalAdId;

public final class UniversalAdIdSetter implements Consumer {

    public final int type;
    public final UniversalAdId.Builder builder;

    public UniversalAdIdSetter(UniversalAdId.Builder builder, int i) {
        this.type = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        UniversalAdId.Builder builder = this.builder;
        switch (type) {
            case 0:
                builder.setIdRegistry((String) obj);
                return;
            case 1:
                builder.setIdValue((String) obj);
                return;
            default:
                builder.setValue((String) obj);
                return;
        }
    }
}
