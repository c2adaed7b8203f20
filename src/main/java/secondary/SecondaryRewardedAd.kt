package secondary

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback

/** A rewarded ad of the secondary source: the reward the user earns goes to [callback]. */
class SecondaryRewardedAd(@JvmField val callback: MediationRewardedAdCallback)
