/*
 * Holds the calendar screen's state: loading, empty and selected-name live data, the loaded stores
 * with the chosen index, and a weak reference to the view. insertMonthHeaders groups event rows by
 * month under header rows, adds a footer and hands the result to the view. selectItem records a
 * store choice and starts loading its events.
 */
package app.calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ItemPosition
import app.model2.MyStore
import app.usecase.LocalDataStore
import app.usecase.TextQuery
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class FlyerEventCalendarViewModel(
    savedStateHandle: SavedStateHandle,
    internal var viewerRef: WeakReference<CalendarView>,
    internal val eventCalendarUseCase: TextQuery,
    internal val myStoreUseCase: LocalDataStore
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    val empty = MutableLiveData<Boolean?>().apply { value = null }
    val selectedDate = MutableLiveData<String?>().apply { value = null }

    internal var selectedIndex = 0
    internal var storeItems: List<MyStore> = mutableListOf()

    /**
     * A header goes before each item whose month differs from the previous item's, for example
     * characters 04 followed by 05. The header copies that item's eventDatetime.
     */
    internal fun insertMonthHeaders(items: List<FlyerEventCalendarListItem>) {
        val newList = mutableListOf<FlyerEventCalendarListItem>()
        var currentMonth = ""
        for (item in items) {
            val dateMonth = try {
                // The month is characters 4 and 5 of eventDatetime. A shorter string gives an
                // empty month, so consecutive short values share one group.
                item.eventDatetime.substring(4, 6)
            } catch (e: Exception) {
                ""
            }
            if (currentMonth != dateMonth) {
                newList.add(FlyerEventCalendarListItem(
                    eventDatetime = item.eventDatetime,
                    typeIndex = ItemPosition.HEADER
                ))
                currentMonth = try {
                    item.eventDatetime.substring(4, 6)
                } catch (e: Exception) {
                    ""
                }
            }
            newList.add(item)
        }
        // A footer row always ends the list, even when items is empty.
        newList.add(FlyerEventCalendarListItem(typeIndex = ItemPosition.FOOTER))
        // The view gets an ArrayList copy, and nothing is sent once the view has been collected.
        viewerRef.get()?.setCalendarViews(ArrayList(newList))
    }

    fun selectItem(itemIndex: Int, force: Boolean) {
        if (storeItems.isNullOrEmpty()) return
        // selectedDate receives the chosen store's name.
        selectedDate.value = storeItems[itemIndex].storeName
        selectedIndex = itemIndex
        loading.value = true
        viewModelScope.launch { loadCalendarEvents() }
    }

}
