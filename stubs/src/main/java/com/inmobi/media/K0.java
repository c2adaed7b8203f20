// Stand-in for InMobi's com.inmobi.media.K0 (not served): only the member that app/callbacks/ForwardingSuccessListener calls; it does no work.
package com.inmobi.media;

public class K0 {
    public static void a(kotlin.jvm.functions.Function1 a0, Object a1) {
    }
}
