// Stand-in for two of Moloco's ad renderer types under their shrunk names (g1_2, i1_2; com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal) (not served): the types that app/binding/AttachedImageItemBinding holds and hands to the VAST controller factory; they carry nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

open class g1_2

class i1_2 : g1_2()
