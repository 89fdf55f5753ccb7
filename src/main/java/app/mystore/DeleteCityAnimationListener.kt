package app.mystore

import android.view.animation.Animation
import app.views.ViewBackgrounds
import jp.lantelix.R
import jp.lantelix.databinding.MixedViewsBinding

class DeleteCityAnimationListener(
    private val adapter: MyStoreSettingAdapter,
    private val binding: MixedViewsBinding
) : Animation.AnimationListener {
    /**
     * The background and delete icon change as soon as the animation starts, before the row moves.
     */
    override fun onAnimationStart(animation: Animation?) {
        ViewBackgrounds.applyBackground(binding.linearLayoutCity, R.drawable.bg_item_history_first)
        binding.leftView.setImageResource(R.drawable.mystore_delete)
    }

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

}
