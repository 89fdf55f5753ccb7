/*
 * Toggles one city row's prefecture panel with a height animation and flips the model's isExpanded
 * flag as the animation starts. Collapsing shrinks the panel from its current measured height.
 * Expanding first reports the holder's position to the adapter, then measures the panel's natural
 * height and grows it from zero. Both animations run for 500 ms and attach a listener that
 * receives the holder and binding.
 */
package app.mystore

import android.view.View
import android.view.animation.Animation
import jp.lantelix.databinding.ItemMyStoreSettingCityBinding

internal class PrefectureToggleListener(
    private val model: MyStoreCityView,
    private val binding: ItemMyStoreSettingCityBinding,
    private val viewHolder: MyStoreSettingAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        model.let {
            binding.let { b ->
                viewHolder.let { holder ->
                    if (it.isExpanded) {
                        val linearLayout = b.linearLayoutPrefecture
                        // The collapse starts from the height the panel has on screen now.
                        val initialHeight = linearLayout.measuredHeight

                        val animation: Animation =
                            CollapseAnimation(linearLayout, initialHeight)
                        animation.duration = 500
                        animation.setAnimationListener(
                            AddCityAnimationListener(holder, b)
                        )

                        b.linearLayoutPrefecture.startAnimation(
                            animation)
                        // The flag flips at once, so a rebind during the animation already draws
                        // the collapsed state.
                        it.isExpanded = false
                    } else {
                        // Reports the holder's position first, so the adapter collapses the
                        // previously expanded city.
                        holder.onClickItem.invoke(holder.bindingAdapterPosition)
                        val linearLayout = b.linearLayoutPrefecture
                        // The width is fixed to the parent's width and the height is left
                        // unspecified, which gives the panel's full wrapped height before it is
                        // shown.
                        linearLayout.measure(
                            View.MeasureSpec.makeMeasureSpec((linearLayout.parent as View).width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                        val targetHeight = linearLayout.measuredHeight

                        // Starting at height 0 while visible lets the panel grow from nothing
                        // toward targetHeight.
                        linearLayout.layoutParams.height = 0
                        linearLayout.visibility = View.VISIBLE

                        val animation: Animation =
                            ExpandAnimation(linearLayout, targetHeight)
                        animation.duration = 500
                        animation.setAnimationListener(
                            DeleteCityAnimationListener(holder, b)
                        )

                        b.linearLayoutPrefecture.startAnimation(
                            animation)
                        it.isExpanded = true
                    }
                }
            }
        }
    }

}
