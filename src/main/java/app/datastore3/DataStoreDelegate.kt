/*
 * Lazily creates one Preferences DataStore per delegate instance on the first access from any
 * Context, and returns that same store on every later access.
 */
package app.datastore3

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class DataStoreDelegate(
	private val name: String,
	private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
	private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
	/**
	 * Volatile so that the unlocked first read sees a store published by another thread.
	 */
	@Volatile
    private var cachedStore: DataStore<Preferences>? = null
	private val lock = Any()

	override fun getValue(
		thisRef: Context,
		property: KProperty<*>
	): DataStore<Preferences> = cachedStore ?: synchronized(lock) {
		// Re-checked under the lock so that two threads racing past the first read create only one
		// store.
		cachedStore ?: run {
			// The migrations and the file lambda receive the application context, not the caller's
			// Context.
			val applicationContext = thisRef.applicationContext
			PreferenceDataStoreFactory.create(
				migrations = produceMigrations(applicationContext),
				scope = scope,
				produceFile = { File(applicationContext.applicationContext.filesDir, "datastore/$name.preferences_pb") }
			)
		}.also { cachedStore = it }
	}
}
