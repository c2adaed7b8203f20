// Stand-in for Smaato's com.smaato.sdk.video.vast.model.ViewableImpression (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.video.vast.model;

public class ViewableImpression {
    public static class Builder {
        public void setId(String a0) {
        }
    }
}
