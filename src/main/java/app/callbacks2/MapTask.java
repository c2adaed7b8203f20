/*
 * Runnable that hands a stored map and string to one of two static methods: D5.a for classId 0 and
 * M6.a for any other value. Both take the map first and the string second, which reverses the
 * constructor's order.
 */
package app.callbacks2;

import com.inmobi.media.D5;
import com.inmobi.media.M6;

import java.util.Map;

public final class MapTask implements Runnable {
    public final int classId;
    public final Map map;
    public final String text;

    public MapTask(int classId, String text, Map map) {
        this.classId = classId;
        this.map = map;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.classId;
        String text = this.text;
        Map map = this.map;
        switch (classId) {
            case 0:
                D5.a(map, text);
                return;
            default:
                M6.a(map, text);
                return;
        }
    }
}
