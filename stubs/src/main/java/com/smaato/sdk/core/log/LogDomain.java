// Stand-in for Smaato's com.smaato.sdk.core.log.LogDomain (not served): the log domain that app/vast/callbacks and com/smaato/sdk/banner/view name.
package com.smaato.sdk.core.log;

public enum LogDomain {
    VAST,
    BROWSER


}
