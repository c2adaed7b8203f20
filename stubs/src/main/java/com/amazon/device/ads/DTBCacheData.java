// Stand-in for the APS SDK's AdMob custom-event cache entry (not served): a request id, its bid request, and the bid's outcome once one is known.
package com.amazon.device.ads;

public final class DTBCacheData {
    private final String requestId;
    private final Object adRequest;
    private volatile boolean bidRequestFailed;
    private volatile Object adResponse;

    public DTBCacheData(String requestId, Object adRequest) {
        this.requestId = requestId;
        this.adRequest = adRequest;
    }

    public boolean isBidRequestFailed() {
        return bidRequestFailed;
    }

    public void setBidRequestFailed(boolean failed) {
        bidRequestFailed = failed;
    }

    public Object getAdResponse() {
        return adResponse;
    }

    public void setAdResponse(Object response) {
        adResponse = response;
    }
}
