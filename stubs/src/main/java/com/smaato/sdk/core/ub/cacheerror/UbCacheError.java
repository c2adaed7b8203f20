// Stand-in for Smaato's com.smaato.sdk.core.ub.cacheerror.UbCacheError (not served): only the members that app/garbeno use; none does any work.
package com.smaato.sdk.core.ub.cacheerror;

public enum UbCacheError {
    TTL_EXPIRED,
    NO_AD
}
