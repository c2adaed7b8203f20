// Stand-in for Smaato's com.smaato.sdk.banner.widget.BannerError (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.banner.widget;

public enum BannerError {
    INTERNAL_ERROR
}
