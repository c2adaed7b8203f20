// Stand-in for Smaato's com.smaato.sdk.video.vast.model.Extension (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.video.vast.model;

public class Extension {
    public static class Builder {
        public void setType(String a0) {
        }
    }
}
