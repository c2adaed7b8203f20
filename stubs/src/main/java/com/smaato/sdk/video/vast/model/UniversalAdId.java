// Stand-in for Smaato's com.smaato.sdk.video.vast.model.UniversalAdId (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.vast.model;

public class UniversalAdId {
    public static class Builder {
        public void setIdRegistry(String a0) {
        }

        public void setIdValue(String a0) {
        }

        public void setValue(String a0) {
        }
    }
}
