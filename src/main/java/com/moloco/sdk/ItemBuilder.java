/*
 * Builds Item messages through three setters that change the builder's held Item. Each setter
 * calls copyOnWrite first, then passes that Item and the value to Item's matching static setter.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public final class ItemBuilder extends GeneratedMessageLite.Builder<Item, ItemBuilder> implements MessageLiteOrBuilder {
    public ItemBuilder() {
        super(Item.getDefaultInstance());
    }

    public final void setItems(List list) {
        // Copying before the write keeps a message already returned by build() from being changed
        // by later setter calls.
        copyOnWrite();
        Item.setItems((Item) this.instance, list);
    }
    public final void setCount(int i) {
        copyOnWrite();
        Item.setCount((Item) this.instance, i);
    }
    public final void setLabel(String str) {
        copyOnWrite();
        Item.setLabel((Item) this.instance, str);
    }
}
