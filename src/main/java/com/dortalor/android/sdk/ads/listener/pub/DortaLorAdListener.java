package com.dortalor.android.sdk.ads.listener.pub;

import com.dortalor.android.sdk.ads.model.DortaLorAdError;

import org.jetbrains.annotations.NotNull;

// DortaLorAdListener interface để lắng nghe các sự kiện quảng cáo.
public interface DortaLorAdListener {
    // Được gọi khi quảng cáo được tải thành công.
    void onAdLoaded();

    // Được gọi khi quảng cáo không thể tải được.
    void onAdFailedToLoad(@NotNull DortaLorAdError adError);

    // Được gọi khi quảng cáo được mở.
    void onAdOpened();

    // Được gọi khi quảng cáo được nhấp vào.
    void onAdClicked();

    // Được gọi khi quảng cáo đóng lại.
    void onAdClosed();

    // Được gọi khi một lần hiển thị quảng cáo được ghi nhận.
    void onAdImpression(@NotNull String adImpression);
}
