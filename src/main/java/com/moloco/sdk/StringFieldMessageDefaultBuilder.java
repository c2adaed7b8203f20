/*
 * Builds StringFieldMessageDefault messages from that type's shared default instance, adding no
 * setters beyond the base builder.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StringFieldMessageDefaultBuilder extends GeneratedMessageLite.Builder<StringFieldMessageDefault, StringFieldMessageDefaultBuilder> implements MessageLiteOrBuilder {
    public StringFieldMessageDefaultBuilder() {
        super(StringFieldMessageDefault.getDefaultInstance());
    }
}
