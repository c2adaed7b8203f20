// Stand-in for a Compose holder whose float state (b) the merged collector app.ui.core.ActionCollector (kind 2) sets.
package h1

import androidx.compose.runtime.MutableState

class q1_2(@JvmField val b: MutableState<Float>)
