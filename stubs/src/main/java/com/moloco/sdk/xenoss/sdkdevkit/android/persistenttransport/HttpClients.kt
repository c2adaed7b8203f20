// Stand-in for Moloco's persistent HTTP client (c_2 under its shrunk name, com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport) (not served): the type that app/binding/AttachedImageItemBinding keeps; it sends nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

class c_2
