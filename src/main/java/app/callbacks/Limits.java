/*
 * Holds mutable static settings: a limit that starts at two, and an initialization flag.
 */
package app.callbacks;

public abstract class Limits {

    public static int DEFAULT_LIMIT = 0x2;

    public static boolean initialized = false;

}
