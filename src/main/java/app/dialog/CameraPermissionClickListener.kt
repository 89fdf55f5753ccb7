/*
 * Handles a tap on the camera option of MemoImageDialog. It checks the camera permission, and
 * below Android Q also the external-storage write permission. It then tells the dialog's parent
 * what to do through a fragment result with an empty bundle and closes the dialog. The launch key
 * is used when every needed permission is held, and the permission key otherwise.
 */
package app.dialog

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.compat.PermissionHelper

internal class CameraPermissionClickListener constructor(private val dialog: MemoImageDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        // From Android Q on, storage write permission is not checked and counts as granted.
        val canWriteExternalStorage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || PermissionHelper.checkPermission(dialog.requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            ActivityCompat.shouldShowRequestPermissionRationale(dialog.requireActivity(), Manifest.permission.CAMERA)
            false
        }
        // Camera permission is checked on every Android version; a denial here alone is enough to
        // choose the permission key.
        val canUseCamera = if (PermissionHelper.checkPermission(dialog.requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            ActivityCompat.shouldShowRequestPermissionRationale(dialog.requireActivity(), Manifest.permission.CAMERA)
            false
        }

        // Launch the camera only when both permissions are available, otherwise ask for them
        return if (canWriteExternalStorage && canUseCamera) {
            dialog.setFragmentResult("REQUEST_CAMERA_LAUNCH_KEY", bundleOf())
            dialog.dismiss()
        } else {
            dialog.setFragmentResult("REQUEST_CAMERA_PERMISSION_KEY", bundleOf())
            dialog.dismiss()
        }
    }
}
