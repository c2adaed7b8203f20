package primary

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback

/** A rewarded ad of the primary source: the reward the user earns goes to [callback]. */
class PrimaryRewardedAd(@JvmField val callback: MediationRewardedAdCallback)
