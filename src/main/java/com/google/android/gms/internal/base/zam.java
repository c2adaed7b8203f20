/*
 * A BoundedTaskQueueBase whose constructor always passes 10 to the base class.
 */
package com.google.android.gms.internal.base;

import support.BoundedTaskQueueBase;

public final class zam extends BoundedTaskQueueBase {
    public zam() {
        super(10);
    }
}
