// Stand-in for InMobi's com.inmobi.media.D1 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class D1 {
}
