// Stand-in for Smaato's com.smaato.sdk.core.log.LogDomain (not served): the log domain that app/vast/callbacks, com/smaato/sdk/banner/view and ads/mediation/bridge name.
package com.smaato.sdk.core.log;

public enum LogDomain {
    VAST,
    BROWSER,
    UNIFIED_BIDDING


}
