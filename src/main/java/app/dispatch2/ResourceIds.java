/*
 * Groups one static int array; the class is abstract, so it cannot be instantiated directly.
 */
package app.dispatch2;

public abstract class ResourceIds {
    // Attribute resource ids
    public static final int[] resourceIds = {2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970016};

}
