// Stand-in for Moloco's merged helper com.moloco.sdk.internal.publisher.s_2 (not served, not in the tree): only the members that app/challenge/sync/DependencyFactory and the video-ad SDK's PlayerResourceBuilder call; it builds and checks nothing.
package com.moloco.sdk.internal.publisher;

public class s_2 {
    public static Object P(android.content.Context context) {
        return null;
    }

    public static void p0(boolean a0) {
    }
}
