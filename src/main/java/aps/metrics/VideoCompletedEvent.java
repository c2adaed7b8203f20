/*
 * Video-completion metric that holds only the completion timestamp; equality and hashing compare
 * that value alone and ignore endTime and the inherited result.
 */
package aps.metrics;

import util.ViewModeResolver;

public final class VideoCompletedEvent extends PerfMetricsEvent {
   public final long timestamp;

   public VideoCompletedEvent(long timestamp) {
      // Mask 5 sets the 1 bit, so the null result stays null, and leaves the 2 bit clear, so
      // startTime equals the timestamp and toJson emits it as "st".
      super((EventResult)null, timestamp, 5);
      this.timestamp = timestamp;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VideoCompletedEvent)) {
         return false;
      } else {
         VideoCompletedEvent event = (VideoCompletedEvent)other;
         return this.timestamp == event.timestamp;
      }
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.timestamp);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ApsMetricsPerfVideoCompletedEvent(timestamp=");
      return ViewModeResolver.appendAndClose(builder, this.timestamp, ')');
   }
}
