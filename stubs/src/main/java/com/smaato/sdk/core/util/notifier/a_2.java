// Stand-in for Smaato's SDK (not served by any registry): its value notifier under the shrunk name that
// app.banner.state extends; it keeps the last value under the lock a, and nothing listens.
package com.smaato.sdk.core.util.notifier;

public class a_2 {
    protected final Object a = new Object();
    private Object value;

    public a_2(Object initialValue) {
        this.value = initialValue;
    }

    public void newValue(Object value) {
        synchronized (a) {
            this.value = value;
        }
    }

    public Object getValue() {
        synchronized (a) {
            return value;
        }
    }
}
