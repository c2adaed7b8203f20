/*
 * Puts the weight and unit into the health fragment's views when a holder exists, then stores both
 * in preferences and closes the sheet.
 */
package app.sheets

import com.example.pedometer.bottomsheets.AddWeightSheet

suspend fun saveWeight(weight: String, weightUnit: String, sheet: AddWeightSheet) {
    AddWeightSheet.healthFragmentHolder?.let { x ->
        val fragment = x.fragment
        with(fragment.binding) {
            totalCountTxtHealth.setText(weight)
            lbsTxtCurrent.setText(weightUnit)
            lbsTxtAvgHealth.setText(weightUnit)
        }
        fragment.initDateRange()
    }
    
    //save dummy weight into shared preference
    sheet.prefs.editor.putInt("userDummyWeight", weight.toInt()).apply()
    
    sheet.prefs.setDummyWeightUnits(weightUnit)
    
    sheet.dismiss()
}
