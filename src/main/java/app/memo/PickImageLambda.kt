/*
 * Opens the fragment's image picker for any image MIME type whenever a fragment result arrives,
 * ignoring both arguments.
 */
package app.memo

import android.os.Bundle

/** 画像選択ラムダ */
class PickImageLambda(
    private val fragment: MemoFragment
) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        fragment.pickImageLauncher.launch(arrayOf("image/*"))
    }
}
