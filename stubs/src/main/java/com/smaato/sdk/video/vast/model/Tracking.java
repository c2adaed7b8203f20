// Stand-in for Smaato's com.smaato.sdk.video.vast.model.Tracking (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.vast.model;

public class Tracking {
    public static class Builder {
        public void setOffset(String a0) {
        }

        public void setUrl(String a0) {
        }

        public void setVastEvent(com.smaato.sdk.video.vast.model.VastEvent a0) {
        }
    }
}
