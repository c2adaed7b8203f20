/*
 * Adapts a Wrapper.Builder to a Consumer that sets one field per call, picked by the selector.
 * Selectors 0 and 1 take Strings for the ad tag URI and the blocked categories, and 2 takes a List
 * of creatives. Selectors 3 to 5 take Booleans for following more wrappers, allowing multiple ads
 * and falling back on no ad. Any other value takes a List of ad verifications.
 */
package vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

public final class WrapperSetter implements Consumer {

    public final int type;
    public final Wrapper.Builder builder;

    public WrapperSetter(Wrapper.Builder builder, int i) {
        this.type = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        Wrapper.Builder builder = this.builder;
        switch (type) {
            case 0:
                builder.setVastAdTagUri((String) obj);
                return;
            case 1:
                builder.setBlockedAdCategories((String) obj);
                return;
            case 2:
                builder.setCreatives((List) obj);
                return;
            case 3:
                builder.setFollowAdditionalWrappers((Boolean) obj);
                return;
            case 4:
                builder.setAllowMultipleAds((Boolean) obj);
                return;
            case 5:
                builder.setFallbackOnNoAd((Boolean) obj);
                return;
            default:
                builder.setAdVerifications((List) obj);
                return;
        }
    }
}
