/*
 * Adapts an Advertiser.Builder to a Consumer of String values. Selector 0 routes the value to the
 * id and every other selector routes it to the name, so a parser can supply either field through
 * the same callback type.
 */
package vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Advertiser;

public final class AdvertiserSetter implements Consumer {

    public final int type;
    public final Advertiser.Builder builder;

    public AdvertiserSetter(Advertiser.Builder builder, int i) {
        this.type = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        Advertiser.Builder builder = this.builder;
        switch (type) {
            case 0:
                builder.setId((String) obj);
                return;
            default:
                builder.setName((String) obj);
                return;
        }
    }
}
