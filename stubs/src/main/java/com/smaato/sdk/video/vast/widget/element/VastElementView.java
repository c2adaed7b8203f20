// Stand-in for Smaato's com.smaato.sdk.video.vast.widget.element.VastElementView (not served): only the members that vast use; none does any work.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementView {
}
