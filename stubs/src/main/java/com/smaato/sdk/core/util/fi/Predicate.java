// Stand-in for Smaato's com.smaato.sdk.core.util.fi.Predicate (not served): only the members that smaato/config use; none does any work.
package com.smaato.sdk.core.util.fi;

public interface Predicate {
    boolean test(Object a0);
}
