package app.value;

import base.ModeBase;

public final class ValueHolder extends ModeBase {
    public long size;

    public ValueHolder() {
        // Passes 1 to the base constructor; size starts at 0 and has no bounds.
        super(1);
    }
}
