/*
 * The sheet's only view is a TimePicker made with the fragment's context, which requireContext can
 * supply because onCreateView runs while attached; no picked time is read.
 */
package com.example.pedometer.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Bottom sheet holding a time picker, opened from the sugar sheet's month row. */
class SugarTimePickerSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TimePicker(requireContext())
}
