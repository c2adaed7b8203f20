/*
 * Holds one unit's load settings, fixed at construction, beside one mutable flag that callers set
 * while a request for the unit runs.
 */
package com.dortalor.android.sdk.data.dto.sdk;

/**
 * A unit queued for a custom-event load: its priority, the unit or placement id and the load
 * timeout in ms; loading is set while a request for it runs. Its callers read it through Java
 * getters (getPriority(), getUnitValue(), isLoading()...) and Kotlin property names alike.
 */
public final class IKCustomEventData {

    /**
     * Boxed, so it may be null; unboxing a null priority in a comparison throws.
     */
    private final Integer priority;
    private final String unitValue;
    private final long timeValue;
    /**
     * Starts false and changes only through setLoading.
     */
    private boolean loading;

    /**
     * loading is not a parameter, so every new entry starts as not loading.
     */
    public IKCustomEventData(Integer priority, String unitValue, long timeValue) {
        this.priority = priority;
        this.unitValue = unitValue;
        this.timeValue = timeValue;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getUnitValue() {
        return unitValue;
    }

    public long getTimeValue() {
        return timeValue;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
