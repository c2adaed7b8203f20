/*
 * Builds Point messages: setX and setY call copyOnWrite, then write the float straight into the
 * held Point's x_ or y_ field through Point's static setters.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PointBuilder extends GeneratedMessageLite.Builder<Point, PointBuilder> implements MessageLiteOrBuilder {
    public PointBuilder() {
        super(Point.getDefaultInstance());
    }

    public final void setX(float f) {
        // The copy step means a Point already built stays unchanged.
        copyOnWrite();
        Point.setX((Point) this.instance, f);
    }
    public final void setY(float f) {
        copyOnWrite();
        Point.setY((Point) this.instance, f);
    }
}
