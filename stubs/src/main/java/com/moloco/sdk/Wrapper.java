// Stand-in for the Moloco SDK's protobuf message Wrapper (not served): the default instance that WrapperBuilder starts from.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class Wrapper extends GeneratedMessageLite<Wrapper, WrapperBuilder> {
    private static final Wrapper DEFAULT_INSTANCE = new Wrapper();

    public static Wrapper getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return StandInMessages.answer(method, DEFAULT_INSTANCE, Wrapper::new);
    }
}
