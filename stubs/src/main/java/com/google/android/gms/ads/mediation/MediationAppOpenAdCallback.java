// Stand-in for Google Mobile Ads' mediation app-open callback (ads-lite 19.0.1 has none): the shared mediation ad calls.
package com.google.android.gms.ads.mediation;

public interface MediationAppOpenAdCallback extends MediationAdCallback {
}
