// Stand-in for Smaato's com.smaato.sdk.video.vast.model.IconClicks (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.video.vast.model;

public class IconClicks {
    public static class Builder {
        public void setIconClickThrough(String a0) {
        }
    }
}
