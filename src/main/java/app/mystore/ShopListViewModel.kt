/*
 * Drives a store list screen: loadShopData makes sure a cached shop list exists, refreshes the
 * locally stored store items when a token is present, and then builds sections that it hands to
 * the reporter. buildShopSections groups the store settings by city and prefecture and puts a
 * header section of registered stores first. isLoading is true while a load runs, and every
 * outcome ends by setting it back to false. The two internal helpers are pure list transforms on
 * MyStore lists.
 */
package app.mystore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ItemPosition
import app.model2.MyStore
import app.model2.MyStoreSetting
import app.usecase.ItemSource
import app.usecase.ListSource
import app.usecase.LocalDataStore
import app.usecase.TokenSource
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * The reporter is held weakly, so each call goes through get()? and is skipped if the reporter has
 * been released.
 */
class ShopListViewModel(savedStateHandle: SavedStateHandle,
                        internal var viewer: WeakReference<ErrorReporter>,
                        internal val brainForceTokenUseCase: TokenSource,
                        private val myStoreSettingUseCase: ItemSource,
                        internal val myStoreUseCase: LocalDataStore,
                        private val shopListUseCase: ListSource
) : ViewModel() {
    val isLoading = MutableLiveData<Boolean>()

    fun loadShopData() {
        // Set before the launch and cleared in finally, so even an early return@launch leaves
        // isLoading false at the end.
        isLoading.value = true
        viewModelScope.launch {
            try {
                val cache = shopListUseCase.fetchList()

                // A null or empty cached list triggers one remote load, which is stored before
                // going on; if that load fails, the error is shown and the rest of the steps are
                // skipped.
                if (cache.isNullOrEmpty()) {
                    val result = runCatching { shopListUseCase.loadList() }
                    result.onSuccess { list -> shopListUseCase.storeList(list) }
                        .onFailure {
                            viewer.get()?.showError(it)
                            return@launch
                        }
                }

                val token = brainForceTokenUseCase.fetchToken()

                // Only with a non-empty token do the three store calls run, in the order clearAll,
                // loadAllItems, replaceAll; a failure at any of them shows the error and ends the
                // load.
                if (!token.isNullOrEmpty()) {
                    runCatching {
                        myStoreUseCase.clearAll()
                        val newStoreList = myStoreUseCase.loadAllItems()
                        myStoreUseCase.replaceAll(newStoreList)
                    }.onFailure {
                        viewer.get()?.showError(it)
                        return@launch
                    }
                }

                // Registered items are read after the refresh above, so the sections reflect any
                // replacement it made.
                val settings = myStoreSettingUseCase.loadAll()
                val registered = myStoreUseCase.loadAllItems()
                val sections = buildShopSections(settings, registered)
                viewer.get()?.setMyStoreCities(sections)

            } catch (e: Throwable) {
                // Catches anything not already handled by runCatching, including failures from
                // fetchList, fetchToken or building the sections.
                viewer.get()?.showError(e)
            } finally {
                isLoading.value = false
            }
        }
    }

    // Copies the stores and appends the given one unless it is already listed or three stores are listed.
    internal fun addRecentEntity(
        storeCode: MyStore, stores: List<MyStore>,
    ): ArrayList<MyStore> {
        val shops = ArrayList<MyStore>()
        // Stores are matched by storeCode, not by object equality, so a different MyStore instance
        // with the same code counts as listed.
        if (stores.any { it.storeCode == storeCode.storeCode }) {
            shops.addAll(stores)
            return shops
        } else {
            if (stores.isNotEmpty()) {
                if (stores.size >= 3) {
                    shops.addAll(stores)
                    return shops
                } else {
                    shops.addAll(stores)
                }
            }
        }
        shops.add(storeCode)
        return shops
    }

    private fun buildShopSections(
        settings: List<MyStoreSetting>,
        registered: List<MyStore>
    ): ArrayList<MyStoreCityView> {
        val sections = ArrayList<MyStoreCityView>()
        sections.add(buildRegisteredShopSection(registered))

        // Cities come from address1 and prefectures from address2, each kept in first-seen order
        // with duplicates removed.
        val cities = settings.map { it.address1 }.distinct()
        val prefectures = settings.map { it.address2 }.distinct()
        val prefectureViews = ArrayList<MyStorePrefectureView>()

        prefectures.forEach { prefecture ->
            val prefSettings = settings.filter { it.address2 == prefecture }
            val settingViews = ArrayList<MyStoreSettingView>()

            prefSettings.forEach {
                // Flags a setting as registered when any registered store has the same storeCode.
                val isRegistered = registered.any { reg -> reg.storeCode == it.storeCode }
                settingViews.add(
                    MyStoreSettingView(
                        storeCode = it.storeCode,
                        storeName = it.storeName,
                        address1 = it.address1,
                        address2 = it.address2,
                        address3 = it.address3,
                        phoneNumber = it.phoneNumber,
                        businessOpen = it.businessOpen,
                        businessClose = it.businessClose,
                        delishKitchenId = it.delishKitchenId,
                        parkingNum = it.parkingNum,
                        latitude = it.latitude,
                        longitude = it.longitude,
                        belcpayAvailable = it.belcpayAvailable,
                        isRegisteredMyStore = isRegistered
                    )
                )
            }

            prefectureViews.add(
                MyStorePrefectureView(
                    prefectureName = prefecture,
                    settingViews = settingViews
                )
            )
        }

        val cityViews = ArrayList<MyStoreCityView>()
        cities.forEach { city ->
            val matching = ArrayList<MyStorePrefectureView>()
            prefectureViews.forEach {
                val firstSetting = it.settingViews.getOrNull(0)
                // A prefecture is placed under a city only by the address1 of its first setting;
                // for example, if prefecture P has settings in cities X and then Y, all of P goes
                // under X and Y does not list P.
                if (firstSetting?.address1 == city) matching.add(it)
            }
            cityViews.add(MyStoreCityView(cityName = city, prefectureViews = matching))
        }

        cityViews.forEach { cityView ->
            val last = cityView.prefectureViews.lastOrNull()
            // Only the last prefecture in each city is tagged LAST; a city with no matching
            // prefectures is left untagged.
            last?.let { it.typeIndex = ItemPosition.LAST }
        }

        // The registered-store header section always comes before the city sections.
        sections.addAll(cityViews)
        return sections
    }

    private fun buildRegisteredShopSection(registered: List<MyStore>): MyStoreCityView {
        val views = registered.map {
            RegisteredStoreItem(
                storeCode = it.storeCode,
                storeName = it.storeName
            )
        }.toMutableList()

        // With none registered, a single EMPTY placeholder keeps the header visible; one store is
        // tagged ONE; for two or more, only the first and last are tagged, and middle items keep
        // their default typeIndex.
        when (views.size) {
            0 -> views.add(RegisteredStoreItem(typeIndex = ItemPosition.EMPTY))
            1 -> views[0].typeIndex = ItemPosition.ONE
            else -> {
                views.first().typeIndex = ItemPosition.FIRST
                views.last().typeIndex = ItemPosition.LAST
            }
        }

        return MyStoreCityView().apply {
            typeIndex = ItemPosition.HEADER
            myStoreRegisteredViews = views
        }
    }

    // Store codes padded with nulls up to three entries.
    internal fun toPaddedNames(stores: List<MyStore>): MutableList<String?> {
        val raw: MutableList<String?> = stores.map { it.storeCode }.toMutableList()
        // With more than three stores, missing is negative, repeat runs zero times, and the list
        // comes back unpadded; for example, one store gives one code followed by two nulls.
        val missing = 3 - stores.size
        repeat(missing) { raw.add(null) }
        return raw
    }

}
