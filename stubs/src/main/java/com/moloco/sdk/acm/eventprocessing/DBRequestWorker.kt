// Stand-in for Moloco's DBRequestWorker (not served): the worker that ads/mediation/bridge enqueues; it sends
// nothing and ends failed.
package com.moloco.sdk.acm.eventprocessing

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class DBRequestWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.failure()
}
