// Stand-in for Moloco's ad render event handler (h_2 under its shrunk name, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead) (not served): the type that app/binding/AttachedImageItemBinding hands to its view controller; no event is ever sent.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

interface h_2
