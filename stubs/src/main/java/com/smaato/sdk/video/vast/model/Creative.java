// Stand-in for Smaato's com.smaato.sdk.video.vast.model.Creative (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.video.vast.model;

public class Creative {
    public static class Builder {
    }
}
