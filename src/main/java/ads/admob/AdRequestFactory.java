/*
 * Builds AdMob ad requests from a shared config. createBuilder sets the config's request agent and
 * attaches an AdMob extras bundle. createQueryRequest then sets the given token as the ad string
 * and builds the request.
 */
package ads.admob;

import adconfig.AdRequestConfig;

import bundles.BundleHelper;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {

    public final AdRequestConfig config;

    public AdRequestFactory(AdRequestConfig config) {
        this.config = config;
    }

    public final AdRequest createQueryRequest(String token) {
        return createBuilder().setAdString(token).build();
    }

    public final AdRequest.Builder createBuilder() {
        return new AdRequest.Builder()
                .setRequestAgent(config.requestAgent)
                .addNetworkExtrasBundle(AdMobAdapter.class, BundleHelper.bundleOf("query_info_type", "requester_type_5"));
    }

}
