/*
 * Fetch metric whose outcome lives in the mutable result2 field, which getResult returns in place
 * of the inherited result. Because the base toJson reads getResult, reassigning result2 after
 * construction changes the serialized "r" value, while the base field keeps the constructor value.
 */
package aps.metrics;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdFetchEvent extends PerfMetricsEvent {
   public EventResult result2;

   public AdFetchEvent(EventResult result) {
      // Mask 6 keeps the given result but zeroes startTime, so the JSON has no "st" key until
      // startTime is set.
      super(result, 0L, 6);
      this.result2 = result;
   }

   @Override
   public final EventResult getResult() {
      return this.result2;
   }

   @Override
   public final JSONObject toJson() throws JSONException {
      return super.toJson();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdFetchEvent)) {
         return false;
      } else {
         AdFetchEvent event = (AdFetchEvent)other;
         return this.result2 == event.result2;
      }
   }

   @Override
   public final int hashCode() {
      int hash = 0;
      EventResult result = this.result2;
      if (result != null) {
         hash = result.hashCode();
      }

      return hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ApsMetricsPerfAdFetchEvent(result=");
      builder.append(this.result2);
      builder.append(")");
      return builder.toString();
   }
}
