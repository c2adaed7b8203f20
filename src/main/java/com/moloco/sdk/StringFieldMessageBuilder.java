/*
 * Builds StringFieldMessage values; each setter first ensures the pending message is writable,
 * then delegates to that message's static setter for the field.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StringFieldMessageBuilder extends GeneratedMessageLite.Builder<StringFieldMessage, StringFieldMessageBuilder> implements MessageLiteOrBuilder {
    public StringFieldMessageBuilder() {
        super(StringFieldMessage.getDefaultInstance());
    }

    public final void setFirstString(String str) {
        // Must come first: it gives the builder its own mutable copy, so messages already built
        // stay unchanged.
        copyOnWrite();
        StringFieldMessage.setFirstString((StringFieldMessage) this.instance, str);
    }

    public final void setSecondString(String str) {
        copyOnWrite();
        StringFieldMessage.setSecondString((StringFieldMessage) this.instance, str);
    }
}
