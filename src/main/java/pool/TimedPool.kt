package pool

import java.util.concurrent.TimeUnit
import okhttp3.internal.concurrent.TaskRunner

/** A pool whose idle entries are timed in [timeUnit] on [taskRunner]'s queues. */
class TimedPool(val taskRunner: TaskRunner, val timeUnit: TimeUnit)
