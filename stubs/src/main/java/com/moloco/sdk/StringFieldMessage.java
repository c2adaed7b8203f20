// Stand-in for the Moloco SDK's protobuf message StringFieldMessage (not served): its default instance and the two fields that StringFieldMessageBuilder sets.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class StringFieldMessage extends GeneratedMessageLite<StringFieldMessage, StringFieldMessageBuilder> {
    private static final StringFieldMessage DEFAULT_INSTANCE = new StringFieldMessage();
    private String firstString_ = "";
    private String secondString_ = "";

    /**
     * Null strings are stored as given, while generated protobuf setters reject null.
     */
    public static void setFirstString(StringFieldMessage message, String str) {
        message.firstString_ = str;
    }

    public static void setSecondString(StringFieldMessage message, String str) {
        message.secondString_ = str;
    }

    public static StringFieldMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return StandInMessages.answer(method, DEFAULT_INSTANCE, StringFieldMessage::new);
    }
}
