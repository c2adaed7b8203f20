// Stand-in for Smaato's com.smaato.sdk.video.vast.model.Linear (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.video.vast.model;

public class Linear {
    public static class Builder {
    }
}
