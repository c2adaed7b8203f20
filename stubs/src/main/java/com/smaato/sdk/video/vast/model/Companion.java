// Stand-in for Smaato's com.smaato.sdk.video.vast.model.Companion (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.vast.model;

public class Companion {
    public static class Builder {
    }
}
