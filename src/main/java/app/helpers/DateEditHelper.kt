package app.helpers

import android.content.Context
import android.view.View
import android.widget.PopupMenu
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * Month and year popups of the health sheets' date editors: each menu item id runs its action
 * from the map, as the sheets' own month and year popups do.
 */
object DateEditHelper {
    @JvmStatic
    fun showMonthPicker(context: Context, anchor: View, itemActions: Map<Int, () -> Any?>) =
        showMenu(context, anchor, R.menu.month_menu, itemActions)

    @JvmStatic
    fun showYearPicker(context: Context, anchor: View, itemActions: Map<Int, () -> Any?>) =
        showMenu(context, anchor, R.menu.year_menu, itemActions)

    private fun showMenu(context: Context, anchor: View, menuRes: Int, itemActions: Map<Int, () -> Any?>) {
        val popup = PopupMenu(context, anchor)
        popup.menuInflater.inflate(menuRes, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            itemActions[item.itemId]?.invoke()
            true
        }
        popup.show()
    }
}
