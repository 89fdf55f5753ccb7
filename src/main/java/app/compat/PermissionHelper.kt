package app.compat

import android.content.Context
import androidx.core.content.ContextCompat

/** Permission checks for the memo photo. */
object PermissionHelper {
    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for [permission]. */
    fun checkPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
