/*
 * Adapts a Tracking.Builder to a Consumer that fills one field per call: selector 0 takes a
 * VastEvent, selector 1 a String offset, and any other selector a String URL. A value of the wrong
 * type for the selector fails with ClassCastException.
 */
package vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;

public final class TrackingSetter implements Consumer {

    public final int type;
    public final Tracking.Builder builder;

    public TrackingSetter(Tracking.Builder builder, int i) {
        this.type = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        Tracking.Builder builder = this.builder;
        switch (type) {
            case 0:
                builder.setVastEvent((VastEvent) obj);
                return;
            case 1:
                builder.setOffset((String) obj);
                return;
            default:
                builder.setUrl((String) obj);
                return;
        }
    }
}
