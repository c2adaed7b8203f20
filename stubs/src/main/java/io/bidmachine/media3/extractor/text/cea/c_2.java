// Stand-in for BidMachine's io.bidmachine.media3.extractor.text.cea.c_2 (not served): only the members that comparators use; none does any work.
package io.bidmachine.media3.extractor.text.cea;

public class c_2 {
    public static int a(io.bidmachine.media3.extractor.text.cea.c_2 a0, io.bidmachine.media3.extractor.text.cea.c_2 a1) {
        return 0;
    }
}
