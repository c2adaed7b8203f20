// Stand-in for Moloco's client metrics recorder (e_2) and its count event (g_2) under their shrunk names (com.moloco.sdk.acm) (not served): only the call that app/binding/AttachedImageItemBinding makes; it records and sends nothing.
package com.moloco.sdk.acm

class g_2(val name: String)

object e_2 {
    @JvmStatic
    fun a(event: g_2) {
    }
}
