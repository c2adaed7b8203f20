// Stand-in for Smaato's com.smaato.sdk.core.api.ImpressionCountingType (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.core.api;

public enum ImpressionCountingType {
    STANDARD
}
