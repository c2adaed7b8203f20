/*
 * Defers a Kb static call that takes a Map. Selector 0 calls Kb.a(Kb, Map) and any other value
 * calls Kb.b.
 */
package app.callbacks2;

import com.inmobi.media.Kb;

import java.util.Map;

public final class MapActionRunnable implements Runnable {
    public final int selector;
    public final Kb target;
    public final Map map;

    public MapActionRunnable(Kb target, Map map, int selector) {
        this.selector = selector;
        this.target = target;
        this.map = map;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        Map map = this.map;
        Kb target = this.target;
        switch (selector) {
            case 0:
                // The Map overload of Kb.a is chosen because the field is typed Map, so other Kb.a
                // overloads are not reachable from this class.
                Kb.a(target, map);
                break;
            default:
                Kb.b(target, map);
                break;
        }
    }
}
