/*
 * Builds a log line saying whether the referenced list of default open-ad configs is non-empty.
 * The list is read when the line is invoked, so later changes to the reference show up.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.fillStatus
import kotlin.jvm.internal.Ref

class OpenDefaultDtoLogMessage(private val openDefaultDtos: Ref.ObjectRef<*>) : Function0<String> {
    override fun invoke(): String = "listOpenDefaultDto ${fillStatus((openDefaultDtos.element as Collection<*>).isNotEmpty())}"
}
