/*
 * Builds MediaTypeMessage values from its shared default instance, and declares no setter of its
 * own for the type field.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MediaTypeMessageBuilder extends GeneratedMessageLite.Builder<MediaTypeMessage, MediaTypeMessageBuilder> implements MessageLiteOrBuilder {
    public MediaTypeMessageBuilder() {
        super(MediaTypeMessage.getDefaultInstance());
    }
}
