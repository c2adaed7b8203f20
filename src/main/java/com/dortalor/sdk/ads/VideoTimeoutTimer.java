/*
 * A twelve-second watchdog for a video ad whose two-second ticks do nothing. When it expires on a
 * non-rewarded ad, it logs a video timeout error and action, hides loading and schedules
 * dismissal.
 */
package com.dortalor.sdk.ads;

import android.content.Context;
import android.os.CountDownTimer;

public final class VideoTimeoutTimer extends CountDownTimer {
    public final FullScreenAdFragment owner;

    public VideoTimeoutTimer(FullScreenAdFragment fullScreenAdFragment) {
        super(12000L, 2000L);
        this.owner = fullScreenAdFragment;
    }

    @Override
    public final void onFinish() {
        FullScreenAdFragment fullScreenAdFragment = owner;
        // Rewarded ads are left alone when the timer runs out, so they get no timeout logs and are
        // not dismissed here.
        if (!fullScreenAdFragment.isRewarded()) {
            AdErrorCode errorCode = AdErrorCode.ERROR_NONE;
            AdAnalytics.INSTANCE.logVastError(
                    fullScreenAdFragment.getContext(),
                    "error_video_timeout",
                    "show",
                    owner.getAdData() != null ? owner.getAdData().getNetworkName() : null
            );

            Context context = owner.getContext();
            FullScreenAd adDto = owner.getAdData();
            AdAnalytics.INSTANCE.logVastAction(context, "time_out", adDto != null ? adDto.getNetworkName() : null, "show");

            // Loading is hidden before the dismissal is scheduled, and both logs above use a null
            // network name when the fragment has no ad data.
            owner.hideLoading();
            owner.scheduleDismiss();
        }
    }

    @Override
    public final void onTick(long j) {
    }
}
