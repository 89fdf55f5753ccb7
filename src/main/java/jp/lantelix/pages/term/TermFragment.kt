/*
 * Builds a terms and links menu screen with a header and four entries. Three entries open a web
 * page in whatever app handles an ACTION_VIEW intent for that address, and one shows a product
 * list dialog. The binding is used only inside onViewCreated, and every listener is set there.
 */
package jp.lantelix.pages.term

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.handler.SafeClickListener.ShortDelayClickListener
import app.product.ProductListItem
import app.ui.FragmentDialogFactory
import jp.lantelix.R
import jp.lantelix.databinding.TopMenuBinding

class TermFragment() : Fragment(R.layout.page_term) {
    companion object {
        /**
         * If no installed app can handle the intent, startActivity throws
         * ActivityNotFoundException, and nothing here catches it.
         */
        fun openUrl(fragment: TermFragment, strUrl: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(strUrl))
            fragment.startActivity(intent)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TopMenuBinding.bind(view)?.let { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            binding.header.headerTitle = getString(R.string.term_title)
            binding.header.setMenu(FragmentDialogFactory.createFragmentHost(requireActivity()))
            binding.header.setMemo(FragmentDialogFactory.createShowDialogListener(requireActivity()))
            binding.menuOneListener = ShortDelayClickListener {
                openUrl(this, "https://www.lantelix.jp/membership")
            }
            binding.menuTwoListener = ShortDelayClickListener {
                // The dialog is shown only when no fragment with its tag is already in the child
                // manager, so a repeat tap while it is open adds no second copy.
                if (childFragmentManager.findFragmentByTag(ProductListItem.TAG) == null) {
                    ProductListItem().show(childFragmentManager, ProductListItem.TAG)
                }
            }
            binding.menuThreeListener = ShortDelayClickListener {
                openUrl(this, "https://www.lantelix.jp/policy")
            }
            binding.menuFourListener = ShortDelayClickListener {
                openUrl(this, "https://www.lantelix.jp/terms")
            }
        }
    }
}
