// Stand-in for Smaato's com.smaato.sdk.core.log.Logger (not served): the type that DiLogLayer.getLoggerFrom answers; it logs nothing.
package com.smaato.sdk.core.log;

public class Logger {
}
