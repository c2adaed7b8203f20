package app.stepcounter.ui

import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.prefs.AppPreferences
import app.dispatch.SheetCompanion

open class PermissionFragment : Fragment() {

    val logTag = "BaseFragment"

    /**
     * Both launchers are registered during construction, as registerForActivityResult requires,
     * before the fragment is created. The second argument picks the branch in
     * PermissionResultCallback.
     */
    val activityPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this, 0))

    val notificationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this, 1))

    init {
        // Kind 2 of the merged app.dispatch2.SwitchedFunction: the fragment's preferences, made
        // from its context on first use.
        lazy { AppPreferences(requireContext()) }
    }

    companion object {
        /**
         * Shared by all instances. While it is null, a granted activity-recognition result is only
         * logged.
         */
        @JvmField
        var permissionListener: SheetCompanion? = null

        @JvmStatic
        fun hasActivityRecognitionPermission(activity: FragmentActivity): Boolean {
            // Check if the Android version is 10 or higher
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return true // Permission is granted for Android versions below 10
            }
            // Check if the permission is granted
            val permission = "android.permission.ACTIVITY_RECOGNITION"
            // Checks this app's own package through the package manager without prompting the
            // user.
            val result = activity.packageManager.checkPermission(permission, activity.packageName)
            return result == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
