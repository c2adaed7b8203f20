/*
 * Holds one long value and serves it to three unrelated interfaces: a player position supplier, a
 * bandwidth sample eviction rule and a lazy value. Each override passes the stored value to a
 * static helper of the matching type and returns that helper's result unchanged. The class
 * therefore has no logic of its own beyond this forwarding.
 */
package io.bidmachine;

import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Deque;

public final class TimestampSupplier implements LazyValue, SimpleBasePlayer.PositionSupplier, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {

   public final long value;

   public TimestampSupplier(long value) {
       this.value = value;
   }

   @Override // io.bidmachine.media3.common.SimpleBasePlayer.PositionSupplier
   public final long get_2() {
       return SimpleBasePlayer.PositionSupplier.b(this.value);
   }

   @Override // io.bidmachine.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction
   public final boolean shouldEvictSample(Deque deque) {
       return SlidingWeightedAverageBandwidthStatistic.b(this.value, deque);
   }

   @Override // io.bidmachine.utils.lazy.LazyValue
   public final Object get() {
       return LazyTimestampFactory.createValue(this.value);
   }
}
