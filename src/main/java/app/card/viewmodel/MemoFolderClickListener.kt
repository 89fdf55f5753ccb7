/*
 * Handles two click actions with an untyped data payload. Action 0 treats the payload as a payment
 * app and opens its deep link from the card screen. Any other action treats it as a form binding
 * and returns the typed text as an edited memo folder from the folder edit dialog. Data and
 * fragment are cast per branch, so mismatched types throw ClassCastException.
 */
package app.card.viewmodel

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import jp.lantelix.databinding.RegisterFormBinding
import app.dialog.FolderEditDialog
import jp.lantelix.pages.card.CardFragment
import app.model2.MemoFolder
import app.model2.MemoItemList
import app.model.PaymentApp
import app.model.PaymentAppCatalog

internal class MemoFolderClickListener(
        private val data: Any,
        private val fragment: Fragment,
        private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val app = data as PaymentApp
                val self = fragment as CardFragment

                val deepLink = Uri.parse(PaymentAppCatalog.SERVICES.linksFor(app).link)

                val intent = Intent(Intent.ACTION_VIEW, deepLink)
                // No store fallback is tried here, so a deep link that no app handles throws from
                // startActivity.
                self.startActivity(intent)
            }

            else -> {
                val binding = data as RegisterFormBinding
                val self = fragment as FolderEditDialog

                val text = binding.emailInput.text
                // Null or blank input does nothing and leaves the dialog open.
                if (!text.isNullOrBlank()) {
                    // Line breaks are removed from the folder name
                    val name = text.toString().replace(Regex("\\r\\n|\\n|\\r"), "")

                    // The new MemoFolder keeps the TARGET argument's id, memos, creation time and
                    // picture, and takes the new name. With no TARGET argument, the id is 0, the
                    // memos are empty and the last two fields are null. For input "Work\r\nPlan",
                    // the name becomes "WorkPlan".
                    self.setFragmentResult(
                            "REQUEST_MEMO_FOLDER_EDIT",
                            bundleOf(
                                    "BUNDLE_MEMO_FOLDER_EDIT" to MemoFolder(
                                            self.arguments?.getParcelable<MemoFolder>("TARGET")?.id ?: 0,
                                            name,
                                            MemoItemList(self.arguments?.getParcelable<MemoFolder>("TARGET")?.memos ?: listOf()),
                                            self.arguments?.getParcelable<MemoFolder>("TARGET")?.createdAt,
                                            self.arguments?.getParcelable<MemoFolder>("TARGET")?.memoPicture
                                    )
                            )
                    )
                    self.dismiss()
                }
            }
        }
    }
}
