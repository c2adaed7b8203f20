/*
 * A Binder subclass that carries one AdPayload through its data property.
 */
package com.dortalor.sdk.ads

import android.os.Binder

internal class DataBinder(val data: AdPayload): Binder() {

}
