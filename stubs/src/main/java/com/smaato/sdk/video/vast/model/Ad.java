// Stand-in for Smaato's com.smaato.sdk.video.vast.model.Ad (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.vast.model;

public class Ad {
    public static class Builder {
        public void setAdType(String a0) {
        }

        public void setConditionalAd(Boolean a0) {
        }

        public void setId(String a0) {
        }

        public void setSequence(Integer a0) {
        }
    }
}
