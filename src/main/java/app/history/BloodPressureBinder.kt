/*
 * Writes one blood-pressure record's systolic, diastolic and pulse values into the health screen's
 * text views, then shows a status from the two pressures.
 */
package app.history

import com.example.pedometer.models.BloodPressureHistoryModel
import com.example.pedometer.ui.fragments.health.HealthFragment

fun BloodPressureBinder(fragment: HealthFragment, value: BloodPressureHistoryModel) {
    fragment.binding.sysCountTxtHealth.text = value.sysBloodPressure.toString()
    fragment.binding.dysCountTxtHealth.text = value.diaBloodPressure.toString()
    fragment.binding.pulseCountTxtHealth.text = value.pulse.toString()
    // The status is skipped unless both pressures are non-null.
    value.sysBloodPressure?.toInt()?.let { sysPressure ->
        value.diaBloodPressure?.toInt()?.let { diastolicPressure ->
            HealthFragment.showBloodPressureStatus(fragment, 
                sysPressure, diastolicPressure
            )
        }
    }
}
