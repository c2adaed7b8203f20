// Stand-in for InMobi's com.inmobi.media.S9 (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.media;

public class S9 {
}
