/*
 * Routes a close click or an open-store click to the fragment it was built with, choosing the
 * behaviour by an integer action code.
 */
package app.pages.emoney

import android.view.View
import androidx.fragment.app.Fragment
import app.cardissue.CardIssueFragment
import app.dialog.FolderEditDialog
import app.mystore.FlyerFragment2
import app.ui.IntentHelpers
import jp.lantelix.pages.forceupdate.ForceUpdateFragment

class FragmentClickListener(
	private val fragment: Fragment,
	private val action: Int
) : View.OnClickListener {
	override fun onClick(view: View) {
		when (action) {
			0 -> with (fragment as EmoneyIntroductionFragment) {
				dismiss()
			}
			1 -> with (fragment as ForceUpdateFragment) {
				IntentHelpers.openUrl(this, "https://play.google.com/store/apps/details?id=jp.lantelix")
			}
			2 -> with (fragment as CardIssueFragment) {
				dismiss()
			}
			3 -> with(fragment as FlyerFragment2) {
				dismiss()
			}
			else -> with (fragment as FolderEditDialog) {
				dismiss()
			}
		}
	}
}
