// Stand-in for Smaato's com.smaato.sdk.video.vast.model.AdSystem (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.vast.model;

public class AdSystem {
    public static class Builder {
        public void setServerName(String a0) {
        }

        public void setVersion(String a0) {
        }
    }
}
