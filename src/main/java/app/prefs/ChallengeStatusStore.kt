package app.prefs

import android.content.Context
import android.content.SharedPreferences

// Helper class to manage SharedPreferences
class ChallengeStatusStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("StepCounterPrefs", Context.MODE_PRIVATE)
    /**
     * One editor is shared by every call; each apply commits all of its pending edits.
     */
    val editor = prefs.edit()

    // Method to get the status of a challenge
    fun getStatus(uniqueId: String): String? {
        return prefs.getString(uniqueId, "Not Started") // Default is "Not Started"
    }

    // Method to set the status of a challenge
    fun putStatus(uniqueId: String, status: String?) {
        // A null status removes the key, so getStatus returns "Not Started" again.
        editor.putString(uniqueId, status)
        editor.apply() // Save changes
    }

    fun setStatus(uniqueId: String, status: String?) = putStatus(uniqueId, status)

    fun updateStatus(uniqueId: String, status: String?) = putStatus(uniqueId, status)

    fun updateChallengeStatus(uniqueId: String, status: String?) = putStatus(uniqueId, status)

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = ChallengeStatusStore(context)
    }
}
