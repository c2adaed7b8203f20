// Stand-in for Smaato's com.smaato.sdk.video.vast.model.CompanionAds (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.video.vast.model;

public class CompanionAds {
    public static class Builder {
        public void setRequired(com.smaato.sdk.video.vast.model.CompanionAds.Required a0) {
        }
    }

    public static class Required {
    }
}
