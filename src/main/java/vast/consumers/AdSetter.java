/*
 * Adapts an Ad.Builder to a Consumer that sets one attribute per call, chosen by the selector: 0
 * the id, 1 the sequence (an Integer), 2 the conditional-ad flag (a Boolean), and any other value
 * the ad type. A value of the wrong type for the selector fails its cast.
 */
package vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Ad;

public final class AdSetter implements Consumer {

    public final int type;
    public final Ad.Builder builder;

    public AdSetter(Ad.Builder builder, int i) {
        this.type = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        Ad.Builder builder = this.builder;
        switch (type) {
            case 0:
                builder.setId((String) obj);
                return;
            case 1:
                builder.setSequence((Integer) obj);
                return;
            case 2:
                builder.setConditionalAd((Boolean) obj);
                return;
            default:
                builder.setAdType((String) obj);
                return;
        }
    }
}
