/*
 * Int-backed font style value whose equality, hash and text derive only from that int.
 */
package ui.text;

public final class FontStyle {
    public final int value;
    
    public FontStyle(int value) {
        this.value = value;
    }
    
    /**
     * 0 maps to "Normal", 1 maps to "Italic", and any other value maps to "Invalid"; for example,
     * 2 gives "Invalid".
     */
    public static String styleName(int value) {
        String name;
        
        if (value == 0) {
            name = "Normal";
        } else if (value == 1) {
            name = "Italic";
        } else {
            name = "Invalid";
        }
        return name;
    }
    
    @Override
    public final boolean equals(Object p1) {
        if (p1 instanceof FontStyle) {
            if (value == ((FontStyle) p1).value) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Hashing the boxed value gives the int itself, the same result as
        // Integer.hashCode(value).
        Integer integer = Integer.valueOf(value);
        return integer.hashCode();
    }
    
    @Override
    public String toString() {
        return styleName(value);
    }
}
