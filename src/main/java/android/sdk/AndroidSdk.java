/*
 * Exposes the device API level by reading the platform build-version field through reflection, so
 * callers get null instead of an error when that class or field cannot be read.
 */
package android.sdk;

import java.lang.reflect.Field;

public abstract class AndroidSdk {

    /**
     * Read once, when the class is initialized.
     */
    public static final Integer SDK_INT = getIntField("android.os.Build$VERSION", "SDK_INT");

    // Reads a static Integer field reflectively; null when unavailable or not positive.
    private static Integer getIntField(String className, String fieldName) {
        Integer result = null;
        try {
            Class<?> clazz = Class.forName(className);
            Field field = clazz.getField(fieldName);
            Object value = field.get(null);
            result = value instanceof Integer ? ((Integer) value) : null;
        } catch (Throwable ignored) {
        }
        return (result != null && result > 0) ? result : null;
    }
}
