package app.mystore

import androidx.lifecycle.a_2
import androidx.lifecycle.n0_2
import androidx.lifecycle.w0_2
import app.usecase.ItemSource
import app.usecase.ListSource
import app.usecase.LocalDataStore
import app.usecase.TokenSource
import java.lang.ref.WeakReference
import jp.lantelix.pages.mystoresetting.MyStoreSettingFragment

/**
 * The cast of the built view model to T is unchecked, hence the suppression.
 */
@Suppress("UNCHECKED_CAST")
class MyStoreSettingViewModelFactory(fragment : MyStoreSettingFragment,
                                           private val fragmentReference: WeakReference<MyStoreSettingCallback>,
                                           private val repository: TokenSource,
                                           private val addUseCase : ItemSource,
                                           private val deleteUseCase: LocalDataStore,
                                           private val selectUseCase: ListSource) : a_2(fragment) {
    /**
     * The key and modelClass are not consulted. Every request builds a ShopListViewModel from the
     * handle and the injected references and sources.
     */
    override fun <T : w0_2> d(key: String, modelClass: Class<T>, handle: n0_2): T =
        ShopListViewModel(handle, fragmentReference, repository, addUseCase, deleteUseCase, selectUseCase) as T
}
