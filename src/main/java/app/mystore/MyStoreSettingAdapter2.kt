/*
 * Feeds a RecyclerView of My Store settings from myStoreCityViews, turning each entry's typeIndex
 * into a header, city or empty row. The header row holds a nested list of registered stores. Each
 * city row holds a nested prefecture list that shows only while the city is expanded. Expansion
 * state lives on each MyStoreCityView, and selectedIndex remembers the last city opened, so
 * opening another city collapses it through onClickItem. The adapter never notifies itself when
 * the list is filled or edited.
 */
package app.mystore

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import app.model2.MyStore
import jp.lantelix.MainApplication
import jp.lantelix.R
import jp.lantelix.databinding.ItemMyStoreSettingHeaderBinding
import jp.lantelix.databinding.ItemMyStoreSettingCityBinding
import app.model.ItemPosition

class MyStoreSettingAdapter2(
    onClickDeleteMyStore: (String) -> Unit,
    onClickAddMyStore: (MyStore) -> Unit,
    onClickViewFlyer: (String, String) -> Unit,
) : RecyclerView.Adapter<BaseViewHolder<MyStoreCityView>>() {
    private val onClickAddMyStore: (MyStore) -> Unit = onClickAddMyStore
    private val onClickDeleteMyStore: (String) -> Unit = onClickDeleteMyStore
    private val onClickViewFlyer: (String, String) -> Unit = onClickViewFlyer
    /**
     * Position of the city last expanded, null until the first expansion; it is never cleared,
     * only replaced by the next one.
     */
    private var selectedIndex: Int? = null

    /**
     * Public backing list that getItemCount and every bind read directly, so whoever edits it must
     * also call a notify method.
     */
    val myStoreCityViews = arrayListOf<MyStoreCityView>()

    // View types: 1 = header, 2 = city item, 3 = empty
    override fun getItemViewType(position: Int): Int {
        // Example: a HEADER entry gives 1 and an EMPTY entry gives 3; any other typeIndex gives 2,
        // a city row.
        return when (myStoreCityViews[position].typeIndex) {
            ItemPosition.EMPTY -> 3
            ItemPosition.HEADER -> 1
            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MyStoreCityView> {
        return when (viewType) {
            1 -> HeaderViewHolder(parent, onClickDeleteMyStore)
            // City rows use MyStoreSettingAdapter as their holder and receive ::onClickItem, so
            // the holder can report which position it is expanding.
            2 -> MyStoreSettingAdapter(
                parent,
                onClickAddMyStore,
                onClickViewFlyer,
                ::onClickItem
            )
            3 -> EmptyStoreViewHolder(parent)
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    // Collapses the previously selected city before remembering the new one
    private fun onClickItem(position: Int) {
        // Example: city 2 is open and city 5 is tapped, so item 2 is marked collapsed and rebound,
        // then selectedIndex becomes 5.
        selectedIndex?.let { index ->
            val cityView = myStoreCityViews[index]
            cityView.isExpanded = false
            notifyItemChanged(index)
        }
        selectedIndex = position
    }

    override fun getItemCount(): Int = myStoreCityViews.size

    override fun onBindViewHolder(holder: BaseViewHolder<MyStoreCityView>, position: Int) {
        holder.let {
            val cityView = myStoreCityViews[position]

            when (it) {

                // region HeadlerView
                is HeaderViewHolder -> {
                    val binding = ItemMyStoreSettingHeaderBinding.bind(it.itemView)
                    // A new registered-store adapter and layout manager are built on every header
                    // bind, so the nested list shows the current myStoreRegisteredViews.
                    cityView.myStoreRegisteredViews.let { items ->
                        binding.recyclerviewStoreDetail.let { recyclerView ->
                            recyclerView.adapter =
                                MyStoreRegisteredAdapter(items, it.onClickDelete)
                            recyclerView.layoutManager =
                                LinearLayoutManager(MainApplication.getApplicationContext())
                        }
                    }
                    // endregion
                }

                // region ItemView
                is MyStoreSettingAdapter -> {
                    val binding = ItemMyStoreSettingCityBinding.bind(it.itemView)
                    binding.textviewCityName.text = String.format("%s", cityView.cityName)

                    // Background, icon and prefecture visibility are all set from isExpanded on
                    // every bind, so a recycled holder never keeps another city's expanded look.
                    binding.imageviewMyStoreAdd.let { imageView ->
                        if (cityView.isExpanded) {
                            binding.linearLayoutCity.let { linearLayout ->
                                linearLayout.setBackgroundResource(R.drawable.bg_item_history_first)
                            }
                            imageView.setImageResource(R.drawable.mystore_delete)
                            binding.linearLayoutPrefecture.visibility =
                                View.VISIBLE
                        } else {
                            binding.linearLayoutCity.let { linearLayout ->
                                linearLayout.setBackgroundResource(R.drawable.bg_item_my_store_city_one)
                            }
                            imageView.setImageResource(R.drawable.mystore_add)
                            binding.linearLayoutPrefecture.visibility =
                                View.GONE
                        }
                        // The listener is replaced on each bind, so it toggles the model and
                        // binding of the city now at this position.
                        binding.linearLayoutCity.setOnClickListener(
                            PrefectureToggleListener(
                                cityView, binding, it
                            )
                        )
                    }

                    // Prefecture rows get the add and flyer callbacks stored on the holder, not
                    // this adapter's own fields.
                    binding.recyclerviewMyStorePrefecture.let { recyclerView ->
                        recyclerView.adapter =
                            MyStorePrefectureAdapter(
                                cityView.prefectureViews,
                                it.onClickAddMyStore,
                                it.onClickViewFlyer
                            )
                        recyclerView.layoutManager =
                            LinearLayoutManager(MainApplication.getApplicationContext())
                    }
                    // endregion
                }

                // region EmptyView
                is EmptyStoreViewHolder -> {

                }
                // endregion

                else -> throw IllegalArgumentException()
            }
        }
    }

}
