/*
 * Impression metric whose result is always Success: mask 6 keeps that result and zeroes startTime.
 * Since result4 is final and fixed, any two instances are equal and share one hash code, and
 * toJson always carries "r": true.
 */
package aps.metrics;

public final class ImpressionFiredEvent extends PerfMetricsEvent {
   public final EventResult result4;

   public ImpressionFiredEvent() {
      super(EventResult.Success, 0L, 6);
      this.result4 = EventResult.Success;
   }

   @Override
   public final EventResult getResult() {
      return this.result4;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImpressionFiredEvent)) {
         return false;
      } else {
         ImpressionFiredEvent event = (ImpressionFiredEvent)other;
         return this.getResult() == event.getResult();
      }
   }

   @Override
   public final int hashCode() {
      // Enum hashCode is the identity hash, which is stable only within one process.
      return this.result4.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ApsMetricsPerfImpressionFiredEvent(result=");
      builder.append(this.getResult());
      builder.append(")");
      return builder.toString();
   }
}
