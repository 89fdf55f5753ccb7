/*
 * Creates LimitedPriceViewModel with a SavedStateHandle tied to the given fragment. It passes on
 * the weak view reference and the four data sources it was built with. Null is passed to the base
 * class as the default arguments.
 */
package app.flyer.pricelist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import app.usecase.ActionSender
import app.usecase.ListingQuery
import app.usecase.LocalDataStore
import app.usecase.RecordStore
import java.lang.ref.WeakReference
import jp.lantelix.pages.flyer.limitedprice.LimitedPriceFragment

class LimitedPriceViewModelFactory(
    fragment: LimitedPriceFragment,
    private val listenerRef: WeakReference<LimitedPriceView>,
    private val itemApi: ListingQuery,
    private val priceApi: LocalDataStore,
    private val limitedPriceRepo: ActionSender,
    private val dateRepo: RecordStore
) : AbstractSavedStateViewModelFactory(fragment, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The unchecked cast returns this view model whatever modelClass is requested.
        return LimitedPriceViewModel(
            handle, listenerRef, itemApi, priceApi, limitedPriceRepo, dateRepo
        ) as T
    }
}
