/*
 * Debounces clicks: a click reaches onSafeClick only after debounceInterval milliseconds of
 * elapsedRealtime since the last accepted click. The subclasses fix that interval at one or three
 * seconds.
 */
package app.handler

import android.os.SystemClock
import android.view.View

abstract class SafeClickListener(private val onSafeClick: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L
    abstract val debounceInterval: Int

    override fun onClick(v: View) {
        // Rejected clicks leave lastClickTime unchanged.
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceInterval) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
    class ShortDelayClickListener(onSafeCLick: (View) -> Unit) : SafeClickListener(onSafeCLick) {
        override val debounceInterval = 1000
    }

    class LongDelayClickListener(onSafeCLick: (View) -> Unit) : SafeClickListener(onSafeCLick) {
        override val debounceInterval = 3 * 1000
    }
}
