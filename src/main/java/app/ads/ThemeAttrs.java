/*
 * Holds a one-element array with a single resource attribute identifier.
 */
package app.ads;

public abstract class ThemeAttrs {
    public static final int[] THEME_ATTRS = new int[]{
            2130969205
    };
}
