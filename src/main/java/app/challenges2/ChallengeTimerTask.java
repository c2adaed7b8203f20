/*
 * Refreshes the time left on a started challenge and reposts itself on the fragment's handler.
 * Each run posts the same instance again after the fragment's updateIntervalMs, so the loop keeps
 * going with no further setup. Mode decides both the runtime type the Object field holds and the
 * fragment method it goes to: steps go to updateTimeLeftSteps, distance to updateTimeLeftOther,
 * and calories to updateTimeLeftWater.
 */
package app.challenges2;

import android.os.Handler;
import kotlin.Lazy;

import app.binding.CalorieSample;
import app.binding.DistanceSample;
import app.binding.StepSample;

import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment;


// Updates the running challenge with the current time and schedules itself again.
public final class ChallengeTimerTask implements Runnable {
    /**
     * The mode must match the runtime type of sample: 0 needs StepSample, 1 needs DistanceSample,
     * and any other mode needs CalorieSample. A mismatch throws ClassCastException on the first
     * run.
     */
    public final int mode;
    public final Object sample;
    /**
     * This value is passed unchanged on every run, so each update pairs the same start time with
     * an advancing current time.
     */
    public final long startMillis;
    public final StartedChallengeFragment fragment;

    public ChallengeTimerTask(StartedChallengeFragment startedChallengeFragment, long j, Object obj, int i) {
        this.mode = i;
        this.fragment = startedChallengeFragment;
        this.startMillis = j;
        this.sample = obj;
    }

    @Override
    public final void run() {
        long j = this.startMillis;
        switch (mode) {
            case 0:
                long currentTimeMillis = System.currentTimeMillis();
                Object obj = this.sample;
                StepSample stepSample = (StepSample) obj;
                Lazy<Handler> lazyValue = StartedChallengeFragment.Companion.getMainHandler();
                StartedChallengeFragment startedChallengeFragment = this.fragment;
                this.fragment.updateTimeLeftSteps(currentTimeMillis, j, stepSample);
                // Posting this instance rather than a new task keeps a single task circulating.
                // With an updateIntervalMs of 1000, the update repeats about once a second.
                startedChallengeFragment.handler.postDelayed(this, startedChallengeFragment.updateIntervalMs);
                return;
            case 1:
                long currentTimeMillis2 = System.currentTimeMillis();
                Object obj2 = this.sample;
                DistanceSample distanceSample = (DistanceSample) obj2;
                Lazy<Handler> lazyValue2 = StartedChallengeFragment.Companion.getMainHandler();
                StartedChallengeFragment startedChallengeFragment2 = this.fragment;
                this.fragment.updateTimeLeftOther(currentTimeMillis2, j, distanceSample);
                startedChallengeFragment2.handler.postDelayed(this, startedChallengeFragment2.updateIntervalMs);
                return;
            // Any mode other than 0 and 1 takes the calorie path.
            default:
                long currentTimeMillis3 = System.currentTimeMillis();
                Object obj3 = this.sample;
                CalorieSample calorieSample = (CalorieSample) obj3;
                Lazy<Handler> lazyValue3 = StartedChallengeFragment.Companion.getMainHandler();
                StartedChallengeFragment startedChallengeFragment3 = this.fragment;
                this.fragment.updateTimeLeftWater(currentTimeMillis3, j, calorieSample);
                startedChallengeFragment3.handler.postDelayed(this, startedChallengeFragment3.updateIntervalMs);
                return;
        }
    }
}
