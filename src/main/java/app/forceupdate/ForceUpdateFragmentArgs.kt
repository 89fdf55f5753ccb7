/*
 * Holds the three string arguments a navigation destination receives and rebuilds them from a
 * Bundle. fromBundle reads cardNo, pinNo and barcodeInfo in that order and throws
 * IllegalArgumentException at the first key that is absent or maps to null. A returned instance
 * therefore always holds all three values.
 */
package app.forceupdate

import android.os.Bundle
import androidx.navigation.NavArgs

data class ForceUpdateFragmentArgs(
    val cardNo: String,
    val pinNo: String,
    val barcodeInfo: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForceUpdateFragmentArgs {
            // Sets the class loader before any read so the bundle unparcels its contents with this
            // app's classes.
            bundle.setClassLoader(ForceUpdateFragmentArgs::class.java.classLoader)
            val __cardNo : String?
            if (bundle.containsKey("cardNo")) {
                __cardNo = bundle.getString("cardNo")
                // containsKey is true even for a key stored with a null value, so null is rejected
                // separately from absence.
                if (__cardNo == null) {
                    throw IllegalArgumentException("Argument \"cardNo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardNo\" is missing and does not have an android:defaultValue")
            }
            val __pinNo : String?
            if (bundle.containsKey("pinNo")) {
                __pinNo = bundle.getString("pinNo")
                if (__pinNo == null) {
                    throw IllegalArgumentException("Argument \"pinNo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pinNo\" is missing and does not have an android:defaultValue")
            }
            val __barcodeInfo : String?
            if (bundle.containsKey("barcodeInfo")) {
                __barcodeInfo = bundle.getString("barcodeInfo")
                if (__barcodeInfo == null) {
                    throw IllegalArgumentException("Argument \"barcodeInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"barcodeInfo\" is missing and does not have an android:defaultValue")
            }
            return ForceUpdateFragmentArgs(__cardNo, __pinNo, __barcodeInfo)
        }
    }
}
