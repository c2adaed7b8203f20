package app.history

import com.example.pedometer.ui.fragments.health.HealthFragment
import kotlin.jvm.internal.b_2

class SugarSheetHolder(
    val fragment: HealthFragment
) {
    /**
     * This is evaluated once, when the holder is built.
     */
    val tag = b_2.getTodayDate()
}
