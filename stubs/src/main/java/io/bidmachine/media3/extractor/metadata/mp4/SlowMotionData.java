// Stand-in for BidMachine's io.bidmachine.media3.extractor.metadata.mp4.SlowMotionData (not served): only the members that comparators use; none does any work.
package io.bidmachine.media3.extractor.metadata.mp4;

public class SlowMotionData {
    public static class Segment {
        /**
         * Always returns 0, where media3 orders segments by start, then end, then speed divisor.
         */
        public static int a(io.bidmachine.media3.extractor.metadata.mp4.SlowMotionData.Segment a0, io.bidmachine.media3.extractor.metadata.mp4.SlowMotionData.Segment a1) {
            return 0;
        }
    }
}
