/*
 * Builds and shows a five-page image tutorial as a dialog. A pager adapter supplies one image page
 * per position. The dialog disables swiping, so the pages are moved only by button listeners. A
 * page-change callback updates the button styling and the next-button label for each position.
 * Opening the dialog also stores true through the injected flag store via the view model. The view
 * binding is assembled by hand from the inflated layout and must exist before any of the helper
 * methods or callbacks run.
 */
package memo.tutorial

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.card.viewmodel.ClipboardClickListener
import app.card.viewmodel.MultiActionClickListener
import app.usecase.FlagStore
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import jp.lantelix.MainApplication
import jp.lantelix.R
import jp.lantelix.databinding.MemoTutorialBinding

//チュートリアル
class MemoTutorialDialogFragment : BaseTutorialDialog() {

    companion object {
        /**
         * Index of the first page; the other page positions are written as offsets from it, up to
         * DEFAULT_PAGE + 4.
         */
        const val DEFAULT_PAGE = 0
    }

    /**
     * Assigned only in onCreateDialog; the helper methods below read it, so they must not run
     * before the dialog is built.
     */
    private lateinit var binding: MemoTutorialBinding

    @Inject
    lateinit var memoTutorialUseCaseContract: FlagStore

    /**
     * Scoped to this fragment. The factory reads the injected store lazily, so injection must
     * finish before the first access, which is the saveFlag call in onCreateDialog.
     */
    private val viewModel: MemoTutorialViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            CityViewHolder(
                owner = this ,
                memoTutorialUseCase = memoTutorialUseCaseContract
            )
        }
    )

    /**
     * Changes the back button's text color only, not the next button's.
     */
    private fun setButtonTextColor(colorResId: Int) {
        binding.buttonBack.setTextColor(ContextCompat.getColor(requireContext(), colorResId))
    }

    /**
     * Changes the next button's label; the string is resolved through the application context, not
     * the fragment's.
     */
    private fun setButtonText(resId: Int) {
        binding.buttonNext.text = MainApplication.getApplicationContext().getString(resId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val view = layoutInflater.inflate(
            R.layout.dialog_memo_tutorial,
            null,
            false
        )
        // Each required child view is looked up by ID. If one is absent, the lookup throws a
        // NullPointerException naming the missing resource, so a layout mismatch fails at once.
        val buttonBack = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button_back)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.button_back)
            )
        val buttonClose = ViewBindings.findChildViewById<ImageView>(view, R.id.button_close)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.button_close)
            )
        val buttonNext = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button_next)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.button_next)
            )
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tablayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tablayout)
            )
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.view_pager)
            )

        // The root is cast to ConstraintLayout, so the dialog layout's root must be one or this
        // throws ClassCastException.
        binding = MemoTutorialBinding(
            view as ConstraintLayout,
            buttonBack,
            buttonClose,
            buttonNext,
            tabLayout,
            viewPager
        )

        binding.root.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_dialog)

        binding.viewPager.adapter =
            MemoTutorialPagerAdapter(this@MemoTutorialDialogFragment)

        // With swiping off, the pager moves only through the button listeners and the tabs, so the
        // state set in the page callback stays in step with them.
        binding.viewPager.isUserInputEnabled = false

        binding.buttonBack.setOnClickListener(
            MultiActionClickListener(binding.viewPager, 3)
        )

        binding.buttonNext.setOnClickListener(
            TutorialClickListener(binding.viewPager, this, 0)
        )

        // Runs on every creation of the dialog, including re-creation, and hands true to the store
        // on the view model's coroutine scope.
        viewModel.saveFlag(true)

        // The empty configure lambda leaves each tab without text; attaching creates one tab per
        // adapter item and links tab selection with the pager.
        TabLayoutMediator(
            binding.tablayout,
            binding.viewPager,
        ) { _, _ -> }.attach()

        // Fires for each selected position. On the first page the back button turns gray, and
        // pages 1–3 make it black. The last page also switches the next button to its final label.
        // Any position outside 0–4 throws.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    DEFAULT_PAGE -> {
                        setButtonTextColor(R.color.app_gray)
                        setButtonText(R.string.tutorial_btn_next_text)
                    }
                    DEFAULT_PAGE + 1, DEFAULT_PAGE + 2, DEFAULT_PAGE + 3 -> {
                        setButtonTextColor(R.color.app_text_black)
                        setButtonText(R.string.tutorial_btn_next_text)
                    }
                    // The last of the adapter's five pages, where the next-button listener
                    // dismisses the dialog instead of advancing.
                    DEFAULT_PAGE + 4 -> {
                        setButtonTextColor(R.color.app_text_black)
                        setButtonText(R.string.tutorial_btn_next_last_text)
                    }
                    else -> throw IllegalStateException("")
                }
            }
        })

        binding.buttonClose.setOnClickListener(
            ClipboardClickListener(this, 3)
        )

        return Dialog(requireContext()).apply {
            window?.apply {
                // The window feature must be requested before content is set, which is why this
                // comes before setContentView.
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // Touching outside does not close the dialog; it closes through its own buttons.
            setCanceledOnTouchOutside(false)
            setContentView(binding.root)
        }
    }
}
