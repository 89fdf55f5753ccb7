/*
 * Wraps one token string as a Parcelable so Android components can pass it.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppApiToken(
    val appApiToken: String
) : Parcelable
