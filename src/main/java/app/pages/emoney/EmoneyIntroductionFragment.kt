/*
 * Shows a web page inside a full-height bottom sheet that opens expanded and cannot be dragged or
 * collapsed. onCreate sets the sheet style and onCreateView inflates the layout. onViewCreated
 * then binds the layout, wires a web view helper and loads the start page. Navigations within that
 * site stay in the web view, other URLs go to an external app, and a shared loading flag in the
 * view model tracks page loads. The web view is released when the view is destroyed, and dismissal
 * posts a fragment result so the caller can react.
 */
package app.pages.emoney

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.webview.FlyerWebViewHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.lantelix.R
import jp.lantelix.databinding.WebRoundHeaderBinding
import web.WebViews

class EmoneyIntroductionFragment : BottomSheetDialogFragment() {
	private val viewModel: LoadingViewModel by viewModels()
	private var binding: WebRoundHeaderBinding? = null

	companion object {
		const val REQUEST_CODE = 0
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme).apply {
		behavior.apply {
			state = BottomSheetBehavior.STATE_EXPANDED
			skipCollapsed = true
			isDraggable = false
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding = WebRoundHeaderBinding.bind(view)?.apply {
			lifecycleOwner = viewLifecycleOwner
			viewModel = this@EmoneyIntroductionFragment.viewModel
		}
		viewModel.loading.value = true
		FlyerWebViewHelper().apply {
			javaScriptEnabled = true
			// Returning false keeps the load in the web view; any other URL is opened with an
			// ACTION_VIEW intent, and the loading flag is cleared here.
			shouldOverrideUrl = { view, request ->
				viewModel.loading.value = true
				if (request?.url.toString().startsWith("https://pay.shop.example/")) {
					false
				} else {
					viewModel.loading.value = false
					startActivity(Intent(Intent.ACTION_VIEW, request?.url))
					true
				}
			}
			onHttpAuthRequest = HttpAuthProceedHandler
			onPageFinished = { view, url->
				viewModel.loading.value = false
			}
			binding?.webView!!.also { attach(it) }.loadUrl("https://pay.shop.example/")
		}
		binding?.run {
			header?.let {
				it.headerTitle = getString(R.string.card_what_is_belcpay_title)
				it.setClose(FragmentClickListener(this@EmoneyIntroductionFragment, 0))
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.emoney_introduction, container, false).apply {
		// The minimum height equals the screen height so that the expanded sheet fills the
		// display.
		findViewById<LinearLayoutCompat>(R.id.linear_layout).minimumHeight = resources.displayMetrics.heightPixels
	}

	override fun onDestroyView() {
		binding?.webView?.let { WebViews.release(it) }
		binding = null
		super.onDestroyView()
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// The result bundle is empty; only the request key carries meaning for the listener.
		setFragmentResult("REQUEST_CARD_SET_SECURE_WINDOW_FLAG", bundleOf())
	}
}
