/*
 * Holds a single process-wide flag, which stays false until some code sets it.
 */
package app.ads;

public abstract class AdSettings {

    public static boolean enabled;
}
