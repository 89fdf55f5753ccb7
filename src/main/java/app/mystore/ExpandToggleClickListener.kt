/*
 * Opens or closes a prefecture row's store-detail panel with a 500 ms height animation and sets
 * the model's isExpanded flag to match. When expanding, it first passes the row position to the
 * holder's onClickItem, so the owning adapter can close the row that was open before.
 */
package app.mystore

import android.view.View
import jp.lantelix.databinding.ItemMyStoreSettingPrefectureBinding

/**
 * マイストア設定時の開閉
 */
class ExpandToggleClickListener(
    private val model: MyStorePrefectureView, // データモデル
    private val binding: ItemMyStoreSettingPrefectureBinding, // 行にバインドされたバインディングを保持
    private val adapter: MyStorePrefectureViewHolder // MyStorePrefectureViewHolder インスタンスを保持
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 閉じる
        if (model.isExpanded) {
            val target = binding.linearLayoutStoreDetail
            val initialHeight = target.measuredHeight
            val collapseAnimation = CollapseAnimation(target, initialHeight)
            collapseAnimation.duration = 500L
            collapseAnimation.setAnimationListener(ProgressListener(adapter, binding))
            binding.linearLayoutStoreDetail.startAnimation(collapseAnimation)
            model.isExpanded = false
        } else {
            // 展開する
            adapter.onClickItem(adapter.bindingAdapterPosition)
            val view = binding.linearLayoutStoreDetail
            // The width is fixed to the parent's width and the height is left unspecified, so
            // measuredHeight becomes the panel's full natural height, which is the end value for
            // the expand animation.
            view.measure(
                View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val targetHeight = view.measuredHeight
            // Setting the height to zero before making the panel visible keeps it from flashing at
            // full size before the animation grows it.
            view.layoutParams.height = 0
            view.visibility = View.VISIBLE
            val expandAnimation = ExpandAnimation(view, targetHeight)
            expandAnimation.duration = 500L
            expandAnimation.setAnimationListener(ExpandListener(adapter, binding))
            binding.linearLayoutStoreDetail.startAnimation(expandAnimation)
            model.isExpanded = true
        }
    }
}
