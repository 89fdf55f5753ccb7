/*
 * Binds store detail rows into a RecyclerView, with one holder per MyStoreSettingView in the list
 * passed in. Each bind fills the text and badge views from that entry and connects the add and
 * flyer buttons to the callbacks given at construction.
 */
package app.mystore

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import jp.lantelix.databinding.MyStoreDetailItemBinding
import app.model2.MyStore

class MyStoreDetailAdapter(
    private val myStoreDetailViews: MutableList<MyStoreSettingView>,
    private val onClickAddMyStore: (MyStore) -> Unit,
    private val onClickViewFlyer: (String, String) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<MyStoreSettingView>>() {

    override fun onBindViewHolder(holder: BaseViewHolder<MyStoreSettingView>, position: Int) {
        // Only MyStoreDetailViewHolder rows are filled, and onCreateViewHolder creates no other
        // holder type, so every row reaches this branch.
        when(holder) {
            is MyStoreDetailViewHolder -> {
                val store = myStoreDetailViews[position]
                val binding = MyStoreDetailItemBinding.bind(holder.itemView)
                binding.textviewStoreName.text = "${store.storeName}"
                binding.textviewStoreLocation.text = "${store.address1}${store.address2}${store.address3}"
                binding.textviewStoreTelephone.text = "${store.phoneNumber}"
                // Inserts a colon after the first two characters, so values such as "0900" and
                // "1800" show as "09:00~18:00". A value shorter than two characters makes insert
                // throw.
                binding.textviewStoreBusinessHours.text = "${StringBuilder(store.businessOpen).insert(2, ":")}~"+
                        "${StringBuilder(store.businessClose).insert(2, ":")}"
                binding.textviewStoreParking.text = "${store.parkingNum}"
                binding.textviewStoreBelcPay.visibility = when (store.belcpayAvailable) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
                binding.imageviewStoreBelcPay.visibility = when (store.belcpayAvailable) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
                // The click listener is set on the button that apply returns. It is therefore
                // attached even when the store is already registered and the button is hidden.
                binding.buttonAddMyStore.apply {
                    when(store.isRegisteredMyStore){
                        true -> {
                            visibility = View.GONE
                        }
                        false -> {
                            visibility = View.VISIBLE
                        }
                    }
                }.setOnClickListener { holder.onClickAddMyStore(MyStore(store.storeCode, store.storeName, store.delishKitchenId)) }
                binding.buttonViewFlyer.setOnClickListener { holder.onClickViewFlyer(store.storeName, store.delishKitchenId) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MyStoreSettingView> {
        return MyStoreDetailViewHolder(parent, onClickAddMyStore, onClickViewFlyer)
    }

    override fun getItemCount(): Int {
        return myStoreDetailViews.size
    }
}
