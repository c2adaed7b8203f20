// Stand-in for Smaato's com.smaato.sdk.video.vast.model.Verification (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.vast.model;

public class Verification {
    public static class Builder {
        public void setVendor(String a0) {
        }

        public void setVerificationParameters(String a0) {
        }
    }
}
