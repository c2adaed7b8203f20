package tertiary

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback

/** A rewarded ad of the tertiary source: the reward the user earns goes to [callback]. */
class TertiaryRewardedAd(@JvmField val callback: MediationRewardedAdCallback)
