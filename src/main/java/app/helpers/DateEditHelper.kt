/*
 * Builds two kinds of UI. One is a PopupMenu inflated from a menu resource, whose clicks are
 * routed by item id through a map of actions. The other is a delete dialog whose two buttons each
 * get a ButtonClickListener carrying the controller, the dialog and an action code.
 */
package app.helpers

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupMenu
import app.binding.DialogBinding
import app.repository.ButtonClickListener
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import deletion.DeletionController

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
            // Ids missing from the map run nothing, yet the click still counts as handled because
            // true is returned.
            true
        }
        popup.show()
    }

    /**
     * The health history's delete dialog: its delete button confirms (ButtonClickListener 0) and
     * its cancel button cancels (1); only these buttons close it.
     */
    @JvmStatic
    fun showPicker(controller: DeletionController, context: Context) {
        val binding = DialogBinding.inflateDeleteDialog(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(binding.rootLayout).create()
        dialog.setCancelable(false)
        // A colour of 0 is fully transparent, so only the inflated layout's own background shows
        // around the content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        // The code passed with the dialog lets the shared listener class tell the two buttons
        // apart: the secondary button gets 0 and the primary gets 1.
        binding.secondaryButton.setOnClickListener(ButtonClickListener(controller, dialog, 0))
        binding.primaryButton.setOnClickListener(ButtonClickListener(controller, dialog, 1))
        dialog.show()
    }
}
