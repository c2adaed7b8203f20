// Stand-in for Smaato's com.smaato.sdk.video.vast.model.Wrapper (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.vast.model;

public class Wrapper {
    public static class Builder {
        public void setAdVerifications(java.util.List a0) {
        }

        public void setAllowMultipleAds(Boolean a0) {
        }

        public void setBlockedAdCategories(String a0) {
        }

        public void setCreatives(java.util.List a0) {
        }

        public void setFallbackOnNoAd(Boolean a0) {
        }

        public void setFollowAdditionalWrappers(Boolean a0) {
        }

        public void setVastAdTagUri(String a0) {
        }
    }
}
