// Stand-in for Moloco's shrunk com.moloco.sdk.internal.publisher.s_2 (not served): only the state check that the video-ad SDK's PlayerResourceBuilder calls; it checks nothing.
package com.moloco.sdk.internal.publisher;

public class s_2 {
    public static void p0(boolean a0) {
    }
}
