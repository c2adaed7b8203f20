/*
 * Adapts a VastBeacon.Builder to a Consumer of String values. Selector 0 sets the beacon id and
 * any other selector sets its URI, so a parser can feed either attribute into the same builder.
 */
package vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;

public final class VastBeaconSetter implements Consumer {

    public final int type;
    public final VastBeacon.Builder builder;

    public VastBeaconSetter(VastBeacon.Builder builder, int i) {
        this.type = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        VastBeacon.Builder builder = this.builder;
        switch (type) {
            case 0:
                builder.setId((String) obj);
                return;
            default:
                builder.setUri((String) obj);
                return;
        }
    }
}
