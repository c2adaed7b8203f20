// Stand-in for the Moloco SDK's protobuf message Group2 (not served): the default instance that GroupBuilder starts from.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class Group2 extends GeneratedMessageLite<Group2, GroupBuilder> {
    private static final Group2 DEFAULT_INSTANCE = new Group2();

    public static Group2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return StandInMessages.answer(method, DEFAULT_INSTANCE, Group2::new);
    }
}
