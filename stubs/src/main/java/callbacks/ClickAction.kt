// Stand-in for the click callback that NativeAdContent hands to the media template's last slot, under its merged name (not served): only what nativeadviewprovider/NativeAdContent names; it draws, maps and tracks nothing.
package callbacks

import g1.y0_2

class ClickAction(kind: Int, target: Any) : y0_2()
