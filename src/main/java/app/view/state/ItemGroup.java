/*
 * Mutable group pairing a title with a children list that starts empty.
 */
package app.view.state;

import java.util.ArrayList;

public final class ItemGroup {
    public final ArrayList children = new ArrayList();
    public String title;
}
