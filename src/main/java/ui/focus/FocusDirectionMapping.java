package ui.focus;

/**
 * Maps FocusStateImpl ordinals to switch branch indices.
 */
public abstract class FocusDirectionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the current FocusStateImpl count; ordinals not assigned below stay 0.
        int[] is = new int[FocusStateImpl.values().length];
        try {
            // Ordinal 2 maps to 1, 0 to 2, 1 to 3 and 3 to 4.
            is[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
