// Stand-in for Smaato's com.smaato.sdk.core.errorreport.ErrorReporter (not served): only the logger that ads/mediation/bridge logs to; it reports nothing.
package com.smaato.sdk.core.errorreport;

import com.smaato.sdk.core.log.Logger;

public class ErrorReporter {
    public final Logger logger;

    public ErrorReporter(Logger logger) {
        this.logger = logger;
    }
}
