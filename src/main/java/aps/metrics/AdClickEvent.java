/*
 * Click metric that holds only the moment of the click; equality and hashing compare that
 * timestamp alone, so endTime and the inherited result are ignored.
 */
package aps.metrics;

import util.ViewModeResolver;

public final class AdClickEvent extends PerfMetricsEvent {
   public final long timestamp;

   public AdClickEvent(long timestamp) {
      // Mask 5 sets the 1 bit, which clears the result, but not the 2 bit, so startTime keeps the
      // click timestamp.
      super((EventResult)null, timestamp, 5);
      this.timestamp = timestamp;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdClickEvent)) {
         return false;
      } else {
         AdClickEvent event = (AdClickEvent)other;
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
      builder.append("ApsMetricsPerfAdClickEvent(timestamp=");
      return ViewModeResolver.appendAndClose(builder, this.timestamp, ')');
   }
}
