/*
 * Hosts the flyer page: it looks up its required child views into a FlyerBinding, attaches a click
 * listener to each of the five tab buttons, marks the first tab selected and configures the top
 * header. onViewCreated runs these steps in a fixed order. The order matters because setting()
 * stores the binding in the field that selectTab reads, so calling selectTab before it does
 * nothing.
 */
package jp.lantelix.pages.flyer

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import jp.lantelix.databinding.FlyerBinding
import tabs.FlyerTabs
import jp.lantelix.R
import jp.lantelix.views.header.TopHeader
import app.bits.FlyerClickListener
import app.ui.FragmentDialogFactory
import androidx.viewbinding.ViewBindings

class FlyerFragment : Fragment(R.layout.page_flyer) {

    /**
     * Assigned inside setting(); while it is null, selectTab skips its work silently.
     */
    private var binding: FlyerBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(bindViews(view)) {
            setting()
            selectTab(1)
            setHeader()
        }
    }

    /**
     * レイアウトから必要なビューを取り出す。見つからない場合は NullPointerException
     */
    private fun bindViews(view: View): FlyerBinding {
        // Holds the ID of the lookup in progress so the exception after the run block can name the
        // view that was missing; every failed lookup leaves the block through return@run with id
        // still set.
        var id = R.id.button_bonus_point
        run {
            val buttonBonusPoint = ViewBindings.findChildViewById<View>(view, R.id.button_bonus_point) as AppCompatButton? ?: return@run
            id = R.id.button_calendar
            val buttonCalendar = ViewBindings.findChildViewById<View>(view, R.id.button_calendar) as AppCompatButton? ?: return@run
            id = R.id.button_flyer_list
            val buttonFlyerList = ViewBindings.findChildViewById<View>(view, R.id.button_flyer_list) as AppCompatButton? ?: return@run
            id = R.id.button_limited_price
            val buttonLimitedPrice = ViewBindings.findChildViewById<View>(view, R.id.button_limited_price) as AppCompatButton? ?: return@run
            id = R.id.button_product_list
            val buttonProductList = ViewBindings.findChildViewById<View>(view, R.id.button_product_list) as AppCompatButton? ?: return@run
            id = R.id.container_flyer
            // container_flyer and layout_header are only checked for presence and are not passed
            // into the binding.
            ViewBindings.findChildViewById<View>(view, R.id.container_flyer) as FragmentContainerView? ?: return@run
            id = R.id.flyer_header
            val flyerHeader = ViewBindings.findChildViewById<View>(view, R.id.flyer_header) as TopHeader? ?: return@run
            id = R.id.layout_header
            ViewBindings.findChildViewById<View>(view, R.id.layout_header) as LinearLayoutCompat? ?: return@run
            // ルートビューは ConstraintLayout であること
            view as ConstraintLayout
            return FlyerBinding(
                buttonBonusPoint,
                buttonCalendar,
                buttonFlyerList,
                buttonLimitedPrice,
                buttonProductList,
                flyerHeader
            )
        }
        // Reached only when a lookup returned null. For example, if button_bonus_point and
        // button_calendar are found but button_flyer_list is absent, id was last set to
        // R.id.button_flyer_list and the message names that resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    private fun FlyerBinding.setting() {
        binding = this

        // タブの並び順に対応するボタン
        val buttons = FlyerTabs.tabIds(5)
            .mapIndexed { index, _ ->
                when (index) {
                    // Only the position of each tab ID is used: positions 0 to 4 map to the
                    // buttons in tab order, and a list with more than five entries would throw.
                    0 -> binding?.buttonFlyerList
                    1 -> binding?.buttonProductList
                    2 -> binding?.buttonBonusPoint
                    3 -> binding?.buttonLimitedPrice
                    4 -> binding?.buttonCalendar
                    else -> throw IllegalStateException("存在しないindexです")
                }
            }
        // Each listener gets the 0-based position, while selectTab counts from 1, so position 0
        // (the flyer list button) corresponds to tab 1.
        buttons.forEachIndexed { index, button ->
                button?.setOnClickListener(
                    FlyerClickListener(
                        this@FlyerFragment,
                        index
                    )
                )
            }
    }

    /**
     * 指定したタブ (1 始まり) のボタンだけを選択状態にする
     */
    fun selectTab(tab: Int) {
        // Every button is assigned, so exactly one is selected for a tab from 1 to 5 and none
        // otherwise; selectTab(3), for example, selects only buttonBonusPoint.
        binding?.apply {
            buttonFlyerList.isSelected = tab == 1
            buttonProductList.isSelected = tab == 2
            buttonBonusPoint.isSelected = tab == 3
            buttonLimitedPrice.isSelected = tab == 4
            buttonCalendar.isSelected = tab == 5
        }
    }

    /**
     * ヘッダ周りの設定を行う
     */
    private fun FlyerBinding.setHeader() {
        // The menu host and memo listener are built from requireActivity(), which throws unless
        // the fragment is attached, as it is during onViewCreated.
        flyerHeader?.apply {
            setHeaderTitle(getString(R.string.flyer_list))
            setMenu(FragmentDialogFactory.createFragmentHost(requireActivity()))
            setMemo(FragmentDialogFactory.createShowDialogListener(requireActivity()))
        }
    }
}
