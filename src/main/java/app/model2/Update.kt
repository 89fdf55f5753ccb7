/*
 * Holds one version string and, unlike the other models here, is not Parcelable.
 */
package app.model2

data class Update(
    val forceUpdateVersion: String
)
