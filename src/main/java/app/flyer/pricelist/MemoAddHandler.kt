/*
 * Takes a memo description and runs DateCheckJob with the fragment's view model and that
 * description inside the view model's viewModelScope.
 */
package app.flyer.pricelist

import androidx.lifecycle.viewModelScope
import jp.lantelix.pages.flyer.limitedprice.LimitedPriceFragment
import kotlinx.coroutines.launch

class MemoAddHandler(
    private val receiver: LimitedPriceFragment
) : (String)-> Unit {
    override fun invoke(description: String) {
        receiver.viewModel.apply {
            viewModelScope.launch {
                DateCheckJob(this@apply, description).run()
            }
        }
    }}
