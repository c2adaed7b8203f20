// Stand-in for InMobi's com.inmobi.ads.AdMetaInfo (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.ads;

public class AdMetaInfo {
}
