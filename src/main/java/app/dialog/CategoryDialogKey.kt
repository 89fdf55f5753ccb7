/*
 * Calls each subclass's setupViews right after the base onViewCreated, and again every time the
 * dialog's view is recreated.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Base of the withdrawal dialogs: each sets up its views once they exist.
 */
abstract class CategoryDialogKey : DialogFragment() {
    abstract fun setupViews()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
