// Stand-in for the Moloco SDK's protobuf message ExtraFieldsMessage (not served): the default instance that ExtraFieldsMessageBuilder starts from.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class ExtraFieldsMessage extends GeneratedMessageLite<ExtraFieldsMessage, ExtraFieldsMessageBuilder> {
    private static final ExtraFieldsMessage DEFAULT_INSTANCE = new ExtraFieldsMessage();

    public static ExtraFieldsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return StandInMessages.answer(method, DEFAULT_INSTANCE, ExtraFieldsMessage::new);
    }
}
