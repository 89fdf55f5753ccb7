/*
 * Shows the page_memo layout as a bottom sheet that opens fully expanded and fills the screen
 * height. onCreate sets the style before the dialog is created, so the theme used in
 * onCreateDialog is AppBottomSheetDialogTheme. The final overrides keep subclasses from changing
 * this setup.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.lantelix.R

open class PageMemoBottomSheet :
    BottomSheetDialogFragment() {
    val layoutId: Int = R.layout.page_memo

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // skipCollapsed makes hiding skip the collapsed state, and isDraggable set to
                // false stops the user from dragging the sheet.
                skipCollapsed = true
                isDraggable = false
            }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(layoutId, container, false)
        val layout: LinearLayoutCompat = view.findViewById(R.id.layout_bottom_sheet_root)
        // A minimum height equal to the display height in pixels makes the sheet cover the full
        // screen.
        layout.minimumHeight = resources.displayMetrics.heightPixels
        return view
    }

}
