/*
 * Suspending helper that calls onAdClick on the given AdListener2.
 */
package ads.widget.tasks

import adlistener.AdListener2

suspend fun ViewAdClickJob(presenter: AdListener2) = presenter.onAdClick()
