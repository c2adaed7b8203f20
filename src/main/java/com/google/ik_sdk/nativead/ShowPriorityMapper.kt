package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/** Maps a loaded ad to its show priority. */
internal val ShowPriorityMapper = { ad: IKSdkBaseLoadedAd -> ad.showPriority }
