// Stand-in for the APS SDK's bid listener (not served): a bid request's outcome.
package apsads;

public interface ApsAdListener {
    void onAdLoaded(ApsBannerResponse response);

    void onAdFailed(String message);
}
