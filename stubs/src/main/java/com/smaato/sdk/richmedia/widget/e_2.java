// Stand-in for Smaato's com.smaato.sdk.richmedia.widget.e_2 (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.richmedia.widget;

public class e_2 {
    public android.app.Dialog a;
}
