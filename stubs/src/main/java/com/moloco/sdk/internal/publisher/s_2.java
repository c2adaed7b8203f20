// Stand-in for Moloco's merged helper com.moloco.sdk.internal.publisher.s_2 (not served, not in the tree): only the member that app/challenge/sync/DependencyFactory calls; it builds nothing.
package com.moloco.sdk.internal.publisher;

public class s_2 {
    public static Object P(android.content.Context context) {
        return null;
    }
}
