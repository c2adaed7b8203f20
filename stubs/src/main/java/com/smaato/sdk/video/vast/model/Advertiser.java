// Stand-in for Smaato's com.smaato.sdk.video.vast.model.Advertiser (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.vast.model;

public class Advertiser {
    public static class Builder {
        public void setId(String a0) {
        }

        public void setName(String a0) {
        }
    }
}
