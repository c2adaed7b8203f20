// Stand-in for Smaato's com.smaato.sdk.video.vast.model.VastBeacon (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.vast.model;

public class VastBeacon {
    public static class Builder {
        public void setId(String a0) {
        }

        public void setUri(String a0) {
        }
    }

    public String uri;
}
