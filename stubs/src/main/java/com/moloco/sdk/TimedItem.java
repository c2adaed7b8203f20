// Stand-in for the Moloco SDK's protobuf message TimedItem (not served): its default instance and the three fields that TimedItemBuilder sets.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.List;

public final class TimedItem extends GeneratedMessageLite<TimedItem, TimedItemBuilder> {
    private static final TimedItem DEFAULT_INSTANCE = new TimedItem();
    private List items_ = new ArrayList();
    private long timestamp_;
    private String label_ = "";

    public static void setItems(TimedItem item, List list) {
        item.items_ = list;
    }

    public static void setTimestamp(TimedItem item, long j) {
        item.timestamp_ = j;
    }

    /**
     * A null label is stored as given, while generated protobuf setters reject null.
     */
    public static void setLabel(TimedItem item, String str) {
        item.label_ = str;
    }

    public static TimedItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return StandInMessages.answer(method, DEFAULT_INSTANCE, TimedItem::new);
    }
}
