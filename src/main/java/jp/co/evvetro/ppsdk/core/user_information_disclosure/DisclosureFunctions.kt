/*
 * Shows disclosure text in an AlertDialog. When the dialog is dismissed in any way, it calls the
 * pending callback that UserInformationDisclosure holds. Subclasses change only placement, through
 * place, which runs after show so the dialog window already exists; the lower-half variant pins
 * the window to the bottom at half the screen height.
 */
package jp.co.evvetro.ppsdk.core.user_information_disclosure

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import android.view.WindowManager
import jp.co.evvetro.ppsdk.core.user_information_disclosure.entity.DisclosureEntity

/** 開示内容をダイアログで表示し、閉じたら show のコールバックを呼ぶ */
internal open class DisclosureDialogFunction(private val activity: Activity) : (DisclosureEntity) -> Unit {
    override fun invoke(entity: DisclosureEntity) {
        // A finishing activity gets no dialog, so the pending callback is not called from here.
        if (activity.isFinishing) {
            return
        }
        val dialog = AlertDialog.Builder(activity)
            .setTitle(entity.title)
            .setMessage(entity.content)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { UserInformationDisclosure.invokePendingCallback() }
            .show()
        place(dialog)
    }

    protected open fun place(dialog: AlertDialog) {}
}

/** 開示内容を画面の下半分に表示する */
internal class DisclosureLowerHalfFunction(private val activity: Activity) : DisclosureDialogFunction(activity) {
    override fun place(dialog: AlertDialog) {
        val window = dialog.window ?: return
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, activity.resources.displayMetrics.heightPixels / 2)
    }
}
