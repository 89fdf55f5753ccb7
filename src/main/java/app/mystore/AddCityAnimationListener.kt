/*
 * Listens to a city row's animation and, only once it ends, puts the row back in its add state
 * with the single-item background and add icon; start and repeat are ignored.
 */
package app.mystore

import android.view.animation.Animation
import jp.lantelix.R
import jp.lantelix.databinding.ItemMyStoreSettingCityBinding

class AddCityAnimationListener(
    private val adapter: MyStoreSettingAdapter,
    private val binding: ItemMyStoreSettingCityBinding
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation?) {
        binding.linearLayoutCity.setBackgroundResource(R.drawable.bg_item_my_store_city_one)
        binding.imageviewMyStoreAdd.setImageResource(R.drawable.mystore_add)
    }

}
