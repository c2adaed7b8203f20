// Stand-in for Moloco's ad renderer error and internal error (a_2, c_2 under their shrunk names, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors) (not served): the types that app/binding/AttachedImageItemBinding hands on; no error is ever raised here.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

class a_2

class c_2
