/*
 * Handles clicks on the reminder screen and its time picker sheet, with the type given at
 * construction choosing the action. Type 0 navigates up, 1 saves the reminder through
 * ReminderSaver on an IO coroutine, 2 dismisses the sheet and 3 toggles AM/PM. Any other type
 * validates the typed hour and minute, stores them with the AM/PM text in the fragment's
 * preferences, updates the reminder row and closes the sheet.
 */
package app.profile.settings

import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import com.example.pedometer.ui.fragments.profile.ReminderFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.NavigationHelper

class ReminderClickListener(private val fragment: ReminderFragment, private val type: Int) : View.OnClickListener{
    override fun onClick(view: View) {
        when(type){
            0->    NavigationHelper.findNavController(fragment).navigateUp()
            // A new scope is created on each click and not kept, so the save is not tied to the
            // fragment's lifecycle.
            1->    CoroutineScope(Dispatchers.IO).launch {

                ReminderSaver(fragment).save()
            }
            2->    fragment.timeSheetDialog.dismiss()
            3->    {
                // Any text other than exactly "AM" flips to "AM".
                if (fragment.getTimeBinding().amPmTxt.getText() == "AM"){
                    fragment.getTimeBinding().amPmTxt.setText("PM")
                }else{
                    fragment.getTimeBinding().amPmTxt.setText("AM")

                }
            }
            else->{
                var hour = fragment.getTimeBinding().hourTxt.getText().toString()
                var minute = fragment.getTimeBinding().minuteTxt.getText().toString()
                var amPm = fragment.getTimeBinding().amPmTxt.getText().toString()
                // Empty fields are rejected before parsing, with the same message as the other
                // invalid cases.
                if (hour.isEmpty() || minute.isEmpty()){
                    Toast.makeText(fragment.requireContext(),"Invalid time",Toast.LENGTH_SHORT).show()
                }else{
                    var hourInteger = hour.toIntOrNull()
                    var minuteInteger = minute.toIntOrNull()
                    // Non-numeric text parses to null and fails here, and an hour of 0 is rejected
                    // as well.
                    if (hourInteger != null && minuteInteger != null && hourInteger!=0){
                        // Only 12-hour values pass: hour 7 with minute 5 is accepted, while hour
                        // 13 or minute 60 shows the toast.
                        if (hourInteger <= 12 && minuteInteger <= 59){
                            Log.i("REMINDER","at save button hour: $hour minute: $minute amPm: $amPm")

                            fragment.getPrefs().apply {
                                editor.putInt("hour", hour.toInt())
                                editor.putInt("minute", minute.toInt())
                                editor.putString("amPm", amPm)
                                editor.apply()
                            }
                            (fragment.binding.actionView as TextView).setText(hour.padStart(2, '0')+":"+minute.padStart(2, '0'))
                            Log.i("REMINDER","at save button later hour: $hour minute: $minute amPm: $amPm")

                            fragment.binding.bodyView.setText(amPm.lowercase())
                            (fragment.binding.badgeView as SwitchCompat).isChecked=false

                            fragment.timeSheetDialog.dismiss()
                        }else{
                            Toast.makeText(fragment.requireContext(),"Invalid time",Toast.LENGTH_SHORT).show()
                        }
                    }else{
                        Toast.makeText(fragment.requireContext(),"Invalid time",Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
