/*
 * Asks the fragment's permission launcher for camera access whenever a fragment result arrives,
 * ignoring both arguments.
 */
package app.memo

import android.Manifest
import android.os.Build
import android.os.Bundle

/** カメラ使用権限依頼ラムダ */
class CameraPermissionLambda(
    private val fragment: MemoFragment,
) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        fragment.permissionsLauncher.launch(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                arrayOf(Manifest.permission.CAMERA)
            } else {
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                )
            },
        )
    }
}
