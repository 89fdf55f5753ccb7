/*
 * Builds a timestamped JPEG file name and passes it to the fragment's takePictureLauncher whenever
 * a fragment result arrives; both arguments are ignored.
 */
package app.memo

import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Date

/** カメラ撮影ラムダ */
class CameraCaptureLambda(
    private val fragment: MemoFragment,
) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        val date = Date()
        // The name has one-second resolution, so two captures within the same second get the same
        // name.
        val nowDateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(date)
        fragment.apply {
            takePictureLauncher.launch("$nowDateFormat.jpg")
        }
    }
}
