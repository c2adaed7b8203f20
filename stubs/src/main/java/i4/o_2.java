// Stand-in for the video-ad SDK's shrunk media3 copy i4.o_2 (not served): the supplier that hands the player builder its cache or load control.
package i4;

public class o_2 {
    public final Object value;
    public final int kind;

    public o_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
