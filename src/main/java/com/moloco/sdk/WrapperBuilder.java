/*
 * Builds Wrapper messages by handing Wrapper's default instance to the library builder; it
 * declares no setters.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WrapperBuilder extends GeneratedMessageLite.Builder<Wrapper, WrapperBuilder> implements MessageLiteOrBuilder {
    public WrapperBuilder() {
        super(Wrapper.getDefaultInstance());
    }
}
