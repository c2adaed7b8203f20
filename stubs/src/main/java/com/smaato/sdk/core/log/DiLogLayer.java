// Stand-in for Smaato's com.smaato.sdk.core.log.DiLogLayer (not served): only the members that smaato/di use; none does any work.
package com.smaato.sdk.core.log;

public class DiLogLayer {
    public static com.smaato.sdk.core.log.Logger getLoggerFrom(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }
}
