// Stand-in for Vungle's com.vungle.ads.VungleError (not served): the code and message that the AdMob
// adapter reads; no ad ever raises one here.
package com.vungle.ads;

public class VungleError extends Exception {
    private final int code;

    public VungleError(int code, String errorMessage) {
        super(errorMessage);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
