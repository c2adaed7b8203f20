// Stand-in for Moloco's client metrics init config under its shrunk name (com.moloco.sdk.acm.i_2) (not served):
// the endpoint, context and request fields that ads/mediation/bridge schedules its request with.
package com.moloco.sdk.acm

import android.content.Context

class i_2(
    @JvmField val b: String,
    @JvmField val c: Context,
    @JvmField val e: Map<String, Any?>
)
