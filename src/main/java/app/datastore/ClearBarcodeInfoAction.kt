/*
 * Builds an edit block that drops the repository's barcode entry from the preferences.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences

fun clearBarcodeInfoAction(repository: BarcodeInfoRepository): suspend MutablePreferences.() -> Unit = {
    remove(repository.barcodeInfoKey)
}
