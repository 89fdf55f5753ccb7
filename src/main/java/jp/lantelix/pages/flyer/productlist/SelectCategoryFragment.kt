/*
 * Shows a full-height bottom sheet listing product categories for the flyer product list, and
 * highlights the category currently in effect. Callers build it through Factory.newInstance, which
 * stores the current category code and the calling screen in the arguments bundle; onViewCreated
 * reads both back. Each category row gets its own click action object from app.flyer.productlist,
 * built with a reference to this fragment. The category code picks one row and three drawables,
 * and the calling screen then picks one colour family (blue, yellow or pink) to apply to that
 * single row.
 */
package jp.lantelix.pages.flyer.productlist

import app.flyer.productlist.DialogOption05Click
import app.flyer.productlist.DialogOption06Click
import app.flyer.productlist.DialogOption07Click
import app.flyer.productlist.FilterOption01Action
import app.flyer.productlist.FilterOption02Action
import app.flyer.productlist.FilterOption03Action
import app.flyer.productlist.FilterOption04Action
import app.flyer.productlist.OptionSelectAction08
import app.flyer.productlist.OptionSelectAction09
import app.flyer.productlist.OptionSelectAction10
import app.flyer.productlist.OptionSelectAction11
import app.flyer.productlist.ResetFilterAction
import app.flyer.productlist.SpecialFilterAction
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.handler.SafeClickListener
import jp.lantelix.R
import jp.lantelix.databinding.FlyerSelectCategoryBinding
import app.ui.setOnSafeClickListener

/**
 * The callback is a constructor property, so it is not stored in the arguments bundle. Its default
 * empty lambda also gives the class a no-argument constructor.
 */
class SelectCategoryFragment(
    val onClickCategory: (String) -> Unit = {}
) : BottomSheetDialogFragment() {

    companion object {
        /**
         * Resolved once from the runtime class's simple name.
         */
        val TAG: String = SelectCategoryFragment::class.java.simpleName
    }

    object Factory {
        /**
         * Builds the fragment and attaches the two strings it needs as arguments, which
         * onViewCreated reads later instead of taking them from the constructor. The keys written
         * here must match the keys read there exactly.
         */
        fun newInstance(categoryCode: String, fromScreen: String, onClickCategory: (String) -> Unit) =
            SelectCategoryFragment(onClickCategory).apply {
                val bundle = Bundle()
                bundle.putString("CATEGORY_CODE", categoryCode)
                bundle.putString("FROM_SCREEN", fromScreen)
                arguments = bundle
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog, because the theme property read there
        // returns the style set by this call.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Opens the sheet fully expanded. With skipCollapsed set and dragging disabled, it has no
        // half-open state and cannot be swiped down. The header's close button calls dismiss.
        dialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isDraggable = false
        }

        return dialog
    }

    // Inflates without attaching to the container, because the fragment machinery adds the
    // returned view itself.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.flyer_select_category, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding lives only in this method and is never stored in a field, so there is no
        // reference to release when the view is destroyed.
        val binding = FlyerSelectCategoryBinding.bind(view)
        binding.apply {
            headerSelectPayment.setHeaderTitle(getString(R.string.flyer_select_category_title))
            headerSelectPayment.setClose(SafeClickListener.ShortDelayClickListener {
                dismiss()
            })

            // The "all" row and the daily-change row get their own action types, separate from the
            // numbered per-category actions below.
            categoryLayoutAll.setOnSafeClickListener(ResetFilterAction(this@SelectCategoryFragment))
            categoryLayoutDailyChange.setOnSafeClickListener(SpecialFilterAction(this@SelectCategoryFragment))

            // Each category row gets its own action object, and each one is given this fragment
            // when it is built.
            categoryLayoutMeat.setOnSafeClickListener(FilterOption01Action(this@SelectCategoryFragment))
            categoryLayoutSeafood.setOnSafeClickListener(FilterOption02Action(this@SelectCategoryFragment))
            categoryLayoutFreshFood.setOnSafeClickListener(FilterOption03Action(this@SelectCategoryFragment))
            categoryLayoutEgg.setOnSafeClickListener(FilterOption04Action(this@SelectCategoryFragment))
            categoryLayoutDrink.setOnSafeClickListener(DialogOption05Click(this@SelectCategoryFragment))
            categoryLayoutProcessed.setOnSafeClickListener(DialogOption06Click(this@SelectCategoryFragment))
            categoryLayoutFishCake.setOnSafeClickListener(DialogOption07Click(this@SelectCategoryFragment))
            categoryLayoutBread.setOnSafeClickListener(OptionSelectAction08(this@SelectCategoryFragment))
            categoryLayoutFrozenFood.setOnSafeClickListener(OptionSelectAction09(this@SelectCategoryFragment))
            categoryLayoutSweets.setOnSafeClickListener(OptionSelectAction10(this@SelectCategoryFragment))
            categoryLayoutOthers.setOnSafeClickListener(OptionSelectAction11(this@SelectCategoryFragment))

            // Without arguments, for example when the fragment is created without the Factory, no
            // row is highlighted.
            arguments?.let { arg ->
                var layoutAll = categoryLayoutAll
                // Go by the drawables assigned below, not by the names: activeImage always holds
                // the yellow variant, inactiveImage the blue and selectedImage the pink. These
                // starting values equal the empty-code branch and exist only because the vars must
                // be initialized. Every branch that reaches the second when overwrites them.
                var activeImage = R.drawable.category_all_yellow
                var inactiveImage = R.drawable.category_all_blue
                var selectedImage = R.drawable.category_all_pink

                // Maps the category code to its row and drawable set; for example, "02" selects
                // the seafood row and its three seafood drawables. The empty string selects the
                // "all" row. A null code, meaning the key is missing, or any unlisted code such as
                // "12" hits the else branch. That branch leaves the let block, so no row is
                // styled.
                when(arg.getString("CATEGORY_CODE")) {
                    "" -> { // 全て
                        layoutAll = categoryLayoutAll
                        activeImage = R.drawable.category_all_yellow
                        inactiveImage = R.drawable.category_all_blue
                        selectedImage = R.drawable.category_all_pink
                    }
                    "01" -> { // 肉カテゴリ
                        layoutAll = categoryLayoutMeat
                        activeImage = R.drawable.category_meet_yellow_active
                        inactiveImage = R.drawable.category_meet_blue_active
                        selectedImage = R.drawable.category_meet_pink_active
                    }
                    "02" -> { // 魚カテゴリ
                        layoutAll = categoryLayoutSeafood
                        activeImage = R.drawable.category_seafood_yellow_active
                        inactiveImage = R.drawable.category_seafood_blue_active
                        selectedImage = R.drawable.category_seafood_pink_active
                    }
                    "03" -> { // 生鮮食品
                        layoutAll = categoryLayoutFreshFood
                        activeImage = R.drawable.category_fresh_food_yellow_active
                        inactiveImage = R.drawable.category_fresh_food_blue_active
                        selectedImage = R.drawable.category_fresh_food_pink_active
                    }
                    "04" -> { // 卵
                        layoutAll = categoryLayoutEgg
                        activeImage = R.drawable.category_egg_yellow_active
                        inactiveImage = R.drawable.category_egg_blue_active
                        selectedImage = R.drawable.category_egg_pink_active
                    }
                    "05" -> { // 飲料
                        layoutAll = categoryLayoutDrink
                        activeImage = R.drawable.category_drink_yellow_active
                        inactiveImage = R.drawable.category_drink_blue_active
                        selectedImage = R.drawable.category_drink_pink_active
                    }
                    "06" -> { // 加工食品
                        layoutAll = categoryLayoutProcessed
                        activeImage = R.drawable.category_processed_yellow_active
                        inactiveImage = R.drawable.category_processed_blue_active
                        selectedImage = R.drawable.category_processed_pink_active
                    }
                    "07" -> { // 魚肉ねり製品
                        layoutAll = categoryLayoutFishCake
                        activeImage = R.drawable.category_fish_cake_yellow_active
                        inactiveImage = R.drawable.category_fish_cake_blue_active
                        selectedImage = R.drawable.category_fish_cake_pink_active
                    }
                    "08" -> { // パン類
                        layoutAll = categoryLayoutBread
                        activeImage = R.drawable.category_bread_yellow_active
                        inactiveImage = R.drawable.category_bread_blue_active
                        selectedImage = R.drawable.category_bread_pink_active
                    }
                    "09" -> { // 冷凍食品
                        layoutAll = categoryLayoutFrozenFood
                        activeImage = R.drawable.category_frozen_food_yellow_active
                        inactiveImage = R.drawable.category_frozen_food_blue_active
                        selectedImage = R.drawable.category_frozen_food_pink_active
                    }
                    "10" -> { // 菓子類
                        layoutAll = categoryLayoutSweets
                        activeImage = R.drawable.category_sweets_yellow_active
                        inactiveImage = R.drawable.category_sweets_blue_active
                        selectedImage = R.drawable.category_sweets_pink_active
                    }
                    "11" -> { // その他
                        layoutAll = categoryLayoutOthers
                        activeImage = R.drawable.category_other_yellow_active
                        inactiveImage = R.drawable.category_other_blue_active
                        selectedImage = R.drawable.category_other_pink_active
                    }
                    "99" -> { // 日替わり
                        layoutAll = categoryLayoutDailyChange
                        activeImage = R.drawable.category_daily_change_yellow_active
                        inactiveImage = R.drawable.category_daily_change_blue_active
                        selectedImage = R.drawable.category_daily_change_pink_active
                    }
                    else -> return@let
                }
                // Only the chosen row is styled. It receives one drawable and two colour
                // resources, in the order drawable, selected colour, main colour. For example,
                // code "02" from "TYPE_FROM_PRODUCTS" applies the pink seafood drawable with
                // app_selected_pink and app_main_pink. Any other screen value, including null,
                // matches no branch and nothing is applied. This when is a statement, so it needs
                // no else.
                when(arg.getString("FROM_SCREEN")) {
                    "FROM_LIMITED_PRICE" -> {
                        // ブルー系
                        layoutAll.applyStyle(
                            inactiveImage,
                            R.color.app_selected_blue,
                            R.color.app_main_blue)
                    }
                    "TYPE_FROM_BONUS_POINT" -> {
                        // イエロー系
                        layoutAll.applyStyle(
                            activeImage,
                            R.color.app_selected_yellow,
                            R.color.app_main_yellow)
                    }
                    "TYPE_FROM_PRODUCTS" -> {
                        // ピンク系
                        layoutAll.applyStyle(
                            selectedImage,
                            R.color.app_selected_pink,
                            R.color.app_main_pink)
                    }
                }
            }
        }
    }

    // Only delegates to the superclass; the fragment holds no view references that would need
    // clearing here.
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
