// Stand-in for play-services-ads' AdRequest (the served ads-lite 19 has an older API than the tree calls): a request that carries no targeting.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
