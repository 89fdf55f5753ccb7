/*
 * Listens to a city row's animation and switches the row to its delete background and icon as soon
 * as the animation starts, so the change shows while it plays.
 */
package app.mystore

import android.view.animation.Animation
import jp.lantelix.R
import jp.lantelix.databinding.ItemMyStoreSettingCityBinding

class DeleteCityAnimationListener(
    private val adapter: MyStoreSettingAdapter,
    private val binding: ItemMyStoreSettingCityBinding
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        binding.linearLayoutCity.setBackgroundResource(R.drawable.bg_item_history_first)
        binding.imageviewMyStoreAdd.setImageResource(R.drawable.mystore_delete)
    }

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

}
