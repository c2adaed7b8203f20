/*
 * Builds ExtraFieldsMessage protobuf-lite messages, starting from that type's shared default
 * instance, and adds no field setters of its own.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ExtraFieldsMessageBuilder extends GeneratedMessageLite.Builder<ExtraFieldsMessage, ExtraFieldsMessageBuilder> implements MessageLiteOrBuilder {
    public ExtraFieldsMessageBuilder() {
        super(ExtraFieldsMessage.getDefaultInstance());
    }
}
