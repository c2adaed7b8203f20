/*
 * Opens an ad's click-through URL at most once per handler instance. An empty URL falls back to
 * the URI of the VAST click-through beacon. The first call sets the handled flag and hands the URL
 * and both runnables, wrapped, to the link handler for background handling. Any later call only
 * passes the second runnable to Objects.onNotNull with a u_2 instance and returns.
 */
package app.vast.callbacks;

import android.text.TextUtils;

import com.ironsource.sdk.controller.z_2;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.widget.u_2;
import com.smaato.sdk.video.ad.c_2;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.concurrent.atomic.AtomicReference;

public final class ClickThroughHandler {
    /**
     * Starts false and is set to true on the first call that gets past the check in
     * handleClickThrough; nothing in this class sets it back to false.
     */
    public final AtomicReference<Boolean> urlHandled = new AtomicReference<>(Boolean.FALSE);
    public final LinkHandler linkHandler;
    public final Logger logger;
    public final VideoClicks videoClicks;

    public ClickThroughHandler(Logger logger, LinkHandler linkHandler, VideoClicks videoClicks) {
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.logger = Objects.requireNonNull(logger);
        // Unlike the other two arguments, this one is not null-checked; handleClickThrough copes
        // with a null value.
        this.videoClicks = videoClicks;
    }

    public final void handleClickThrough(String str, Runnable runnable, Runnable runnable2) {
        String str2 = str;
        // TextUtils.isEmpty treats both null and "" as empty. For example, with a null argument
        // and null videoClicks, str2 stays null and null is what reaches the link handler.
        if (TextUtils.isEmpty(str)) {
            // Fall back to the click-through URL of the VAST video clicks.
            VastBeacon vastBeacon;
            VideoClicks videoClicks = this.videoClicks;
            if (videoClicks == null) {
                vastBeacon = null;
            } else {
                vastBeacon = videoClicks.clickThrough;
            }
            str2 = vastBeacon != null ? vastBeacon.uri : null;
        }
        // A second click lands here, so the link handler is reached at most once per handler.
        if (this.urlHandled.get()) {
            Objects.onNotNull(runnable2, new u_2(17));
            return;
        }
        this.urlHandled.set(Boolean.valueOf(true));
        this.linkHandler.handleUrlOnBackGround(str2, new z_2(25, this, runnable), new c_2(this, 2, runnable2, str2));
    }
}
