package app.history

import com.example.pedometer.models.WeightHistoryModel
import com.example.pedometer.ui.fragments.health.HealthFragment

suspend fun weightBindingCoroutine(fragment: HealthFragment, lastWeight: WeightHistoryModel){
    val unit=lastWeight.weight.toString()
    // The numeric weight goes here, while both unit labels get the same units string.
    fragment.binding.textView9.text=unit
    fragment.binding.textView2.text=lastWeight.weightUnits
    fragment.binding.textView1.text=lastWeight.weightUnits
}
