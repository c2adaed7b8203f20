/*
 * Base of the performance events: an optional result plus start and end times, serialized into a
 * short JSON object.
 */
package aps.metrics;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PerfMetricsEvent {
   public final EventResult result;
   public long startTime;
   public long endTime;

   // Bit 1 of defaultsMask drops the given result, bit 2 resets the start time to zero.
   public PerfMetricsEvent(EventResult result, long startTime, int defaultsMask) {
      EventResult initialResult = (defaultsMask & 1) != 0 ? null : result;
      long initialStartTime = (defaultsMask & 2) != 0 ? 0L : startTime;
      this.result = initialResult;
      this.startTime = initialStartTime;
      // endTime always starts at 0, which toJson treats as absent.
      this.endTime = 0L;
   }

   public EventResult getResult() {
      return this.result;
   }

   /**
    * Each key appears only when set, and reading getResult lets a subclass's own result field
    * drive "r". Example: result Failure, startTime 1200 and endTime 0 give {"r":false,"st":1200}.
    */
   public JSONObject toJson() throws JSONException {
      JSONObject json = new JSONObject();
      EventResult result = this.getResult();
      if (result != null) {
         json.put("r", result == EventResult.Success);
      }

      if (this.startTime != 0L) {
         json.put("st", this.startTime);
      }

      if (this.endTime != 0L) {
         json.put("et", this.endTime);
      }

      return json;
   }
}
