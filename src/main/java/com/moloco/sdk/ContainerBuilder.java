/*
 * Builds Container messages by handing Container's shared default instance to the library builder;
 * it declares no setters.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ContainerBuilder extends GeneratedMessageLite.Builder<Container, ContainerBuilder> implements MessageLiteOrBuilder {
    public ContainerBuilder() {
        super(Container.getDefaultInstance());
    }
}
