/*
 * Builds TimedItem messages through three setters for the item list, the long timestamp and the
 * label. Each calls copyOnWrite, then hands the builder's own TimedItem and the value to
 * TimedItem's matching static setter.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public final class TimedItemBuilder extends GeneratedMessageLite.Builder<TimedItem, TimedItemBuilder> implements MessageLiteOrBuilder {
    public TimedItemBuilder() {
        super(TimedItem.getDefaultInstance());
    }

    public final void setItems(List list) {
        // This call must come before the static setter so the write never reaches a TimedItem
        // already handed out by build().
        copyOnWrite();
        TimedItem.setItems((TimedItem) this.instance, list);
    }
    public final void setTimestamp(long j) {
        copyOnWrite();
        TimedItem.setTimestamp((TimedItem) this.instance, j);
    }
    public final void setLabel(String str) {
        copyOnWrite();
        TimedItem.setLabel((TimedItem) this.instance, str);
    }
}
