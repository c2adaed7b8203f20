// Stand-in for Smaato's com.smaato.sdk.video.vast.model.VastTree (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.video.vast.model;

public class VastTree {
    public static class Builder {
        public void setVersion(String a0) {
        }
    }
}
