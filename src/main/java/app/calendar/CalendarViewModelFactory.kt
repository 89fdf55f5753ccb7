/*
 * Builds FlyerEventCalendarViewModel for CalendarFragment, passing it the SavedStateHandle scoped
 * to the fragment along with the weakly held view, the query use case and the data store given at
 * construction.
 */
package app.calendar

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.usecase.LocalDataStore
import app.usecase.TextQuery
import java.lang.ref.WeakReference
import jp.lantelix.pages.flyer.calendar.CalendarFragment

internal class CalendarViewModelFactory(
    fragment: CalendarFragment,
    private val listenerRef: WeakReference<CalendarView>,
    private val repository: TextQuery,
    private val config: LocalDataStore
) : AbstractSavedStateViewModelFactory(fragment, null) {
    /**
     * Ignores key and modelClass and returns the same view model type for any request.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        FlyerEventCalendarViewModel(handle, listenerRef, repository, config) as T
}
