/*
 * Adapter metric that starts with no result: the base gets null and mask 6, which leaves both
 * result and startTime empty. result3 can be assigned later and is what getResult, toJson, equals
 * and hashCode see, so "r" is left out of the JSON while result3 stays null.
 */
package aps.metrics;

public final class AdapterEvent extends PerfMetricsEvent {
   public EventResult result3 = null;

   public AdapterEvent() {
      super((EventResult)null, 0L, 6);
   }

   @Override
   public final EventResult getResult() {
      return this.result3;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdapterEvent)) {
         return false;
      } else {
         AdapterEvent event = (AdapterEvent)other;
         return this.result3 == event.result3;
      }
   }

   @Override
   public final int hashCode() {
      int hash = 0;
      EventResult result = this.result3;
      if (result != null) {
         hash = result.hashCode();
      }

      return hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ApsMetricsPerfAdapterEvent(result=");
      builder.append(this.result3);
      builder.append(")");
      return builder.toString();
   }
}
