/*
 * Listener that changes a prefecture row's imageviewMyStoreAdd drawable through the binding when
 * an animation starts.
 */
package app.mystore

import android.view.animation.Animation
import jp.lantelix.R
import jp.lantelix.databinding.ItemMyStoreSettingPrefectureBinding

/**
 * A prefecture row that starts to open shows the close icon at once.
 */
class ExpandListener(
    private val adapter: MyStorePrefectureViewHolder,
    private val binding: ItemMyStoreSettingPrefectureBinding
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        // Runs before the first frame, so the icon changes while the row is still at its starting
        // height.
        binding.imageviewMyStoreAdd.setImageResource(R.drawable.mystore_delete)
    }

    /**
     * End and repeat do nothing, so the icon stays as it was set at start.
     */
    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
