// Stand-in for Smaato's rich-media widget (merged name) com.smaato.sdk.richmedia.widget.FindWidgetDetailByFormatContinuation (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.richmedia.widget;

public class FindWidgetDetailByFormatContinuation {
    public RichMediaWebView richMediaWebView;
}
