// Stand-in for Pangle's app-open ad interaction listener (not served): the type that ads/mediation/bridge implements.
package com.bytedance.sdk.openadsdk.api.open;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;

public interface PAGAppOpenAdInteractionListener extends PAGAdInteractionListener {
}
