/*
 * register only logs: it passes the key and function to AdLogger.log under the handleFunc tag and
 * never invokes the function.
 */
package com.google.ik_sdk.util;

import kotlin.jvm.functions.Function0;

public final class FuncRegistryKt {
    public static final void register(String str, Function0 function0) {
        AdLogger logger = AdLogger.INSTANCE;
        AdLogger.log("handleFunc", new TaggedMessage(str, function0));
    }
}
