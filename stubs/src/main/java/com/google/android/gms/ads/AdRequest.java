// Stand-in for play-services-ads' AdRequest (the served ads-lite 19 has an older API than the tree calls): a request that carries no targeting.
package com.google.android.gms.ads;

/**
 * Every builder setter here drops its argument, so each built request is alike, while the SDK's
 * builder keeps them in the request.
 */
public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        /** The adapter's extras (a collapsible banner's placement); no ad server reads them here. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, android.os.Bundle networkExtras) {
            return this;
        }

        /** The query info's ad string (the signals' request); no ad server reads it here. */
        public Builder setAdString(String adString) {
            return this;
        }

        /** The agent the request names; no ad server reads it here. */
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
