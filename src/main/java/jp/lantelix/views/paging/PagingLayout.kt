/*
 * A numbered pager row: five page buttons plus back and next buttons inside the inflated
 * paging_view layout. Nothing is drawn until setPagination is called. It records the page count
 * and current page, writes numbers and selected or plain styling onto the buttons through the
 * shared setPageButton helper, hides buttons that aren't needed, and then installs click handlers.
 * Those handlers update currentPage and report the chosen page to the callback, but they never
 * redraw the buttons; the row changes only on the next setPagination call.
 */
package jp.lantelix.views.paging

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.handler.SafeClickListener
import jp.lantelix.R
import jp.lantelix.databinding.ActionButtonsBinding

class PagingLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    var pageCount = 0
    /**
     * Page numbers start at 1. Clicks and the back and next handlers change this value between
     * setPagination calls.
     */
    var currentPage = 0

    /**
     * The init block at the bottom fills this in. The null initializer runs first because
     * initializers and init blocks run in source order, so moving that init above this line would
     * leave binding null.
     */
    var binding: ActionButtonsBinding? = null
    /**
     * Draws the row for the given count and current page, then rebinds all seven click handlers so
     * they call this onClickPagination. If binding is null, every drawing step and every handler
     * assignment is skipped.
     */
    fun setPagination(
        pageCount: Int,
        currentPage: Int,
        onClickPagination: (Int) -> Unit
    ) {
        this.pageCount = pageCount
        this.currentPage = currentPage

        // Counts 2 to 5 put every page on its own button in order, with the current one selected.
        // Any other count goes to the final branch, which shows at most five entries, one of them
        // the collapse entry.
        when (pageCount) {
            // With two pages, a currentPage of 1 is selected on button 1. Any other value goes on
            // button 2, with button 1 one less, so 2 gives 1, 2 (selected).
            2 -> {
                binding?.let { binding ->
                    if (currentPage == 1) {
                        setPageButton(
                            binding.buttonPaging01, this.currentPage, true
                        )
                        setPageButton(
                            binding.buttonPaging02, this.currentPage + 1, false
                        )
                    } else {
                        setPageButton(
                            binding.buttonPaging02, this.currentPage, true
                        )
                        setPageButton(
                            binding.buttonPaging01, this.currentPage - 1, false
                        )
                    }
                    // Hiding is needed because setPageButton makes buttons visible, and an earlier
                    // call with more pages may have shown these.
                    binding.buttonPaging03.isVisible = false
                    binding.buttonPaging04.isVisible = false
                    binding.buttonPaging05.isVisible = false
                }
            }
            // With three pages, the current page goes on the button matching its number and the
            // others are filled by offset. For example, currentPage 2 gives 1, 2 (selected), 3.
            3 -> {
                binding?.let { binding ->
                    when (currentPage) {
                        2 -> {
                            setPageButton(
                                binding.buttonPaging02, this.currentPage, true
                            )
                            setPageButton(
                                binding.buttonPaging01, this.currentPage - 1, false
                            )
                            setPageButton(
                                binding.buttonPaging03, this.currentPage + 1, false
                            )
                        }
                        1 -> {
                            setPageButton(
                                binding.buttonPaging01, this.currentPage, true
                            )
                            setPageButton(
                                binding.buttonPaging02, this.currentPage + 1, false
                            )
                            setPageButton(
                                binding.buttonPaging03, this.currentPage + 2, false
                            )
                        }
                        else -> {
                            // Any currentPage other than 1 or 2 goes on button 3 and the rest
                            // count down from it. For 3 that gives 1, 2, 3 (selected).
                            setPageButton(
                                binding.buttonPaging03, this.currentPage, true
                            )
                            setPageButton(
                                binding.buttonPaging01, this.currentPage - 2, false
                            )
                            setPageButton(
                                binding.buttonPaging02, this.currentPage - 1, false
                            )
                        }
                    }
                    binding.buttonPaging04.isVisible = false
                    binding.buttonPaging05.isVisible = false
                }
            }
            // Four pages follow the same slot-by-offset rule. For currentPage 3, button 3 is
            // selected and buttons 1, 2 and 4 show 1, 2 and 4.
            4 -> {
                binding?.let { binding ->
                    when (currentPage) {
                        3 -> {
                            setPageButton(
                                binding.buttonPaging03, this.currentPage, true
                            )
                            setPageButton(
                                binding.buttonPaging01, this.currentPage - 2, false
                            )
                            setPageButton(
                                binding.buttonPaging02, this.currentPage - 1, false
                            )
                            setPageButton(
                                binding.buttonPaging04, this.currentPage + 1, false
                            )
                        }
                        2 -> {
                            setPageButton(
                                binding.buttonPaging02, this.currentPage, true
                            )
                            setPageButton(
                                binding.buttonPaging01, this.currentPage - 1, false
                            )
                            setPageButton(
                                binding.buttonPaging03, this.currentPage + 1, false
                            )
                            setPageButton(
                                binding.buttonPaging04, this.currentPage + 2, false
                            )
                        }
                        1 -> {
                            setPageButton(
                                binding.buttonPaging01, this.currentPage, true
                            )
                            setPageButton(
                                binding.buttonPaging02, this.currentPage + 1, false
                            )
                            setPageButton(
                                binding.buttonPaging03, this.currentPage + 2, false
                            )
                            setPageButton(
                                binding.buttonPaging04, this.currentPage + 3, false
                            )
                        }
                        else -> {
                            // The fallback puts currentPage on button 4, so a value outside 1 to
                            // 4, such as 6, would show 3, 4, 5, 6 (selected).
                            setPageButton(
                                binding.buttonPaging04, this.currentPage, true
                            )
                            setPageButton(
                                binding.buttonPaging01, this.currentPage - 3, false
                            )
                            setPageButton(
                                binding.buttonPaging02, this.currentPage - 2, false
                            )
                            setPageButton(
                                binding.buttonPaging03, this.currentPage - 1, false
                            )
                        }
                    }
                    binding.buttonPaging05.isVisible = false
                }
            }
            // Five pages use all five buttons, so none is hidden here. A button hidden by an
            // earlier, smaller count shows again because setPageButton makes each one visible.
            5 -> {
                binding?.let { binding ->
                    when (currentPage) {
                        3 -> {
                            setPageButton(
                                binding.buttonPaging03, this.currentPage, true
                            )
                            setPageButton(
                                binding.buttonPaging01, this.currentPage - 2, false
                            )
                            setPageButton(
                                binding.buttonPaging02, this.currentPage - 1, false
                            )
                            setPageButton(
                                binding.buttonPaging04, this.currentPage + 1, false
                            )
                            setPageButton(
                                binding.buttonPaging05, this.currentPage + 2, false
                            )
                        }
                        2 -> {
                            setPageButton(
                                binding.buttonPaging02, this.currentPage, true
                            )
                            setPageButton(
                                binding.buttonPaging01, this.currentPage - 1, false
                            )
                            setPageButton(
                                binding.buttonPaging03, this.currentPage + 1, false
                            )
                            setPageButton(
                                binding.buttonPaging04, this.currentPage + 2, false
                            )
                            setPageButton(
                                binding.buttonPaging05, this.currentPage + 3, false
                            )
                        }
                        1 -> {
                            setPageButton(
                                binding.buttonPaging01, this.currentPage, true
                            )
                            setPageButton(
                                binding.buttonPaging02, this.currentPage + 1, false
                            )
                            setPageButton(
                                binding.buttonPaging03, this.currentPage + 2, false
                            )
                            setPageButton(
                                binding.buttonPaging04, this.currentPage + 3, false
                            )
                            setPageButton(
                                binding.buttonPaging05, this.currentPage + 4, false
                            )
                        }
                        4 -> {
                            setPageButton(
                                binding.buttonPaging04, this.currentPage, true
                            )
                            setPageButton(
                                binding.buttonPaging01, this.currentPage - 3, false
                            )
                            setPageButton(
                                binding.buttonPaging02, this.currentPage - 2, false
                            )
                            setPageButton(
                                binding.buttonPaging03, this.currentPage - 1, false
                            )
                            setPageButton(
                                binding.buttonPaging05, this.currentPage + 1, false
                            )
                        }
                        else -> {
                            // A currentPage of 5, or any value not matched above, lands on button
                            // 5, with buttons 1 to 4 counting down from it.
                            setPageButton(
                                binding.buttonPaging05, this.currentPage, true
                            )
                            setPageButton(
                                binding.buttonPaging01, this.currentPage - 4, false
                            )
                            setPageButton(
                                binding.buttonPaging02, this.currentPage - 3, false
                            )
                            setPageButton(
                                binding.buttonPaging03, this.currentPage - 2, false
                            )
                            setPageButton(
                                binding.buttonPaging04, this.currentPage - 1, false
                            )
                        }
                    }
                }
            }
            else -> {
                // One button shows the collapse text in place of skipped pages
                binding?.let { binding ->
                    if (currentPage + 3 > pageCount) {
                        // This branch covers the last three pages, since currentPage + 3 >
                        // pageCount means currentPage >= pageCount - 2. It shows the first page,
                        // the collapse entry, and then the last three pages. For example, 10 pages
                        // at page 8: 11 > 10, so the row is 1, collapse, 8 (selected), 9, 10.
                        setPageButton(
                            binding.buttonPaging01, 1, false
                        )
                        // Button 2 becomes the collapse entry, with the plain background and the
                        // collapse text. Its text color and visibility stay as an earlier
                        // setPageButton call left them.
                        binding.buttonPaging02.setBackgroundResource(R.drawable.button_paging)
                        binding.buttonPaging02.text = context.getString(R.string.point_history_item_footer_collapse)
                        setPageButton(
                            binding.buttonPaging03,
                            pageCount - 2,
                            (pageCount - 2) == this.currentPage
                        )
                        setPageButton(
                            binding.buttonPaging04,
                            pageCount - 1,
                            (pageCount - 1) == this.currentPage
                        )
                        setPageButton(
                            binding.buttonPaging05,
                            pageCount,
                            pageCount == this.currentPage
                        )
                    } else {
                        // Otherwise the row shows the current page and the next two, then the
                        // collapse entry, then the last page. For example, 10 pages at page 7: 7 +
                        // 3 = 10 is not > 10, so the row is 7 (selected), 8, 9, collapse, 10.
                        // Pages before the current one are not shown.
                        setPageButton(
                            binding.buttonPaging01, this.currentPage, true
                        )
                        setPageButton(
                            binding.buttonPaging02, this.currentPage + 1, false
                        )
                        setPageButton(
                            binding.buttonPaging03, this.currentPage + 2, false
                        )
                        // Button 4 skips setPageButton here, so its visibility and plain text
                        // color are set by hand.
                        binding.buttonPaging04.isVisible = true
                        binding.buttonPaging04.setTextColor(ContextCompat.getColor(binding.buttonPaging04.context, R.color.app_text_black_normal))
                        binding.buttonPaging04.setBackgroundResource(R.drawable.button_paging)
                        binding.buttonPaging04.text = context.getString(R.string.point_history_item_footer_collapse)
                        setPageButton(
                            binding.buttonPaging05,
                            pageCount,
                            false
                        )
                    }
                }
            }
        }

        // The handlers are set after drawing and replaced on every call, so they always use the
        // latest callback. Their numbers don't follow button order: handlers 5, 1, 7, 6 and 4 go
        // to buttons 1 to 5. Each one reads binding at tap time, and the !! needs it to still be
        // set then.
        binding?.clickHandler5 = SafeClickListener.ShortDelayClickListener {
            handlePageButtonClick(binding?.buttonPaging01!!, onClickPagination)
        }
        binding?.clickHandler1 = SafeClickListener.ShortDelayClickListener {
            handlePageButtonClick(binding?.buttonPaging02!!, onClickPagination)
        }
        binding?.clickHandler7 = SafeClickListener.ShortDelayClickListener {
            handlePageButtonClick(binding?.buttonPaging03!!, onClickPagination)
        }
        binding?.clickHandler6 = SafeClickListener.ShortDelayClickListener {
            handlePageButtonClick(binding?.buttonPaging04!!, onClickPagination)
        }
        binding?.clickHandler4 = SafeClickListener.ShortDelayClickListener {
            handlePageButtonClick(binding?.buttonPaging05!!, onClickPagination)
        }
        // The back handler steps only when the back button's text differs from the action_prev
        // string; when they match, the tap does nothing. Nothing here bounds the result, so from
        // page 1 it reports 0.
        binding?.clickHandler3 = SafeClickListener.ShortDelayClickListener {
            if (context.getString(R.string.action_prev) != binding?.backButton?.text) {
                this.currentPage--
                onClickPagination(this.currentPage)
            }
        }
        // The next handler mirrors the back one, comparing against action_next, and it is not
        // bounded by pageCount either.
        binding?.clickHandler2 = SafeClickListener.ShortDelayClickListener {
            if (context.getString(R.string.action_next) != binding?.nextButton?.text){
                this.currentPage++
                onClickPagination(this.currentPage)
            }

        }
    }

    /**
     * Reads the page number from the tapped button's own text, stores it as currentPage and
     * reports it. The collapse entry is skipped. Any other text must be an integer, because toInt
     * throws NumberFormatException on anything else, such as empty text.
     */
    fun handlePageButtonClick(button: AppCompatButton, onClickPagination: (Int) -> Unit) {
        if (button.text != button.context.getText(R.string.point_history_item_footer_collapse)) {
            currentPage = button.text.toString().toInt()
            onClickPagination(currentPage)
        }
    }

    companion object {
        /**
         * Every branch above uses this helper. It writes the page number, makes the button
         * visible, and applies the selected style when isLast is true or the plain style
         * otherwise. Because it sits in the companion, it touches only the button passed in and no
         * state of the layout.
         */
        fun setPageButton(
            button: AppCompatButton,
            pageNumber: Int,
            isLast: Boolean
        ) {
            button.text = pageNumber.toString()
            button.isVisible = true
            if (isLast) {
                button.setTextColor(ContextCompat.getColor(button.context, R.color.app_white))
                button.setBackgroundResource(R.drawable.button_paging_selected)
            } else {
                button.setTextColor(ContextCompat.getColor(button.context, R.color.app_text_black_normal))
                button.setBackgroundResource(R.drawable.button_paging)
            }
        }
    }

    /**
     * Inflates paging_view and attaches it as this view's child; the row shows whatever the layout
     * holds until setPagination runs.
     */
    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.paging_view, this, true)
    }
}
