// Stand-in for Smaato's com.smaato.sdk.video.vast.widget.element.VastElementException (not served): only the members that vast use; none does any work.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementException {
}
