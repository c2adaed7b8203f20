// Stand-in for the Moloco SDK's protobuf message Item (not served): its default instance and the three fields that ItemBuilder sets.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.List;

public final class Item extends GeneratedMessageLite<Item, ItemBuilder> {
    private static final Item DEFAULT_INSTANCE = new Item();
    private List items_ = new ArrayList();
    private int count_;
    private String label_ = "";

    public static void setItems(Item item, List list) {
        item.items_ = list;
    }

    public static void setCount(Item item, int i) {
        item.count_ = i;
    }

    /**
     * A null label is stored as given, while generated protobuf setters reject null.
     */
    public static void setLabel(Item item, String str) {
        item.label_ = str;
    }

    public static Item getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return StandInMessages.answer(method, DEFAULT_INSTANCE, Item::new);
    }
}
