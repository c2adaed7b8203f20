// Stand-in for Moloco's init status (com.moloco.sdk.internal, not served), under the merged names that InitTrackingApi gives it: the base and its success and failure kinds.
package com.moloco.sdk.internal

open class GetNativeFullScreenContinuation

class AdBannerController : GetNativeFullScreenContinuation()

class AdEventTracker(val errorCode: Int?) : GetNativeFullScreenContinuation()
