/*
 * Supplies a migrations factory that returns no migrations for any Context.
 */
package app.datastore3

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

internal object EmptyMigrations : (Context) -> List<DataMigration<Preferences>> by { emptyList() }
