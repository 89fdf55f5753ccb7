/*
 * Listens to a prefecture row's animation and acts only in onAnimationEnd, where it sets
 * imageviewMyStoreAdd to mystore_add. The icon therefore changes when the animation finishes, not
 * when it starts.
 */
package app.mystore

import android.view.animation.Animation
import jp.lantelix.R
import jp.lantelix.databinding.ItemMyStoreSettingPrefectureBinding

/**
 * A prefecture row that has finished closing shows the open icon again.
 */
class ProgressListener(
    private val adapter: MyStorePrefectureViewHolder,
    private val binding: ItemMyStoreSettingPrefectureBinding
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        binding.imageviewMyStoreAdd.setImageResource(R.drawable.mystore_add)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
