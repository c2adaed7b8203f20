/*
 * Wraps an int focus-navigation code in a value object whose equality, hash and text all derive
 * from that int alone.
 */
package ui.focus;

/**
 * Direction of focus navigation, held as an int value.
 */
public final class FocusDirection {
    public final int value;
    
    public FocusDirection(int value) {
        this.value = value;
    }
    
    /**
     * Maps codes 1 through 8 to Next, Previous, Left, Right, Up, Down, Enter and Exit in that
     * order. Any other value, including 0 and negatives, yields "Invalid FocusDirection"; for
     * example, 4 gives "Right".
     */
    public static String directionName(int value) {
        String name;
        
        if (value == 1) {
            name = "Next";
        } else if (value == 2) {
            name = "Previous";
        } else if (value == 3) {
            name = "Left";
        } else if (value == 4) {
            name = "Right";
        } else if (value == 5) {
            name = "Up";
        } else if (value == 6) {
            name = "Down";
        } else if (value == 7) {
            name = "Enter";
        } else if (value == 8) {
            name = "Exit";
        } else {
            name = "Invalid FocusDirection";
        }
        return name;
    }
    
    @Override
    public final boolean equals(Object other) {
        // Returns true only for another FocusDirection with the same code; null and other types
        // fail the instanceof check.
        if (other instanceof FocusDirection) {
            if (value == ((FocusDirection) other).value) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }
    
    @Override
    public String toString() {
        return directionName(value);
    }
}
