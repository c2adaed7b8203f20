/*
 * Builds Group2 messages by handing Group2's default instance to the library builder; no setters
 * are declared here.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class GroupBuilder extends GeneratedMessageLite.Builder<Group2, GroupBuilder> implements MessageLiteOrBuilder {
    public GroupBuilder() {
        super(Group2.getDefaultInstance());
    }
}
