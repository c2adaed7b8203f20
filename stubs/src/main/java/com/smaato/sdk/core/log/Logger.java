// Stand-in for Smaato's com.smaato.sdk.core.log.Logger (not served): the type that DiLogLayer.getLoggerFrom answers; it logs nothing.
package com.smaato.sdk.core.log;

public class Logger {
    public void debug(LogDomain domain, String message, Object... args) {
    }

    public void error(LogDomain domain, String message, Object... args) {
    }
}
