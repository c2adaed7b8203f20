// Stand-in for the Moloco SDK's protobuf message StringFieldMessageDefault (not served): the default instance that StringFieldMessageDefaultBuilder starts from.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class StringFieldMessageDefault extends GeneratedMessageLite<StringFieldMessageDefault, StringFieldMessageDefaultBuilder> {
    private static final StringFieldMessageDefault DEFAULT_INSTANCE = new StringFieldMessageDefault();

    public static StringFieldMessageDefault getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return StandInMessages.answer(method, DEFAULT_INSTANCE, StringFieldMessageDefault::new);
    }
}
