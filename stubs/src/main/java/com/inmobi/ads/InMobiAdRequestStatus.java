// Stand-in for InMobi's com.inmobi.ads.InMobiAdRequestStatus (not served): only the members that app/callbacks2 use; none does any work.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
