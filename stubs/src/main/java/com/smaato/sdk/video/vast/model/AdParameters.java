// Stand-in for Smaato's com.smaato.sdk.video.vast.model.AdParameters (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.vast.model;

public class AdParameters {
    public static class Builder {
        public void setParameters(String a0) {
        }

        public void setXmlEncoded(Boolean a0) {
        }
    }
}
