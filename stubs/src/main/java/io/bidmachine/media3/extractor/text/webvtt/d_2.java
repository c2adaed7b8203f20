// Stand-in for BidMachine's io.bidmachine.media3.extractor.text.webvtt.d_2 (not served): only the members that comparators use; none does any work.
package io.bidmachine.media3.extractor.text.webvtt;

public class d_2 {
    public static int a(io.bidmachine.media3.extractor.text.webvtt.d_2 a0, io.bidmachine.media3.extractor.text.webvtt.d_2 a1) {
        return 0;
    }
}
