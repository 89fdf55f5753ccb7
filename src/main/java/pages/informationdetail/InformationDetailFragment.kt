/*
 * Shows a web page inside a full-height, non-draggable bottom sheet. onCreate sets the theme,
 * onCreateDialog configures the sheet, and onCreateView inflates the layout. onViewCreated then
 * binds the view, installs the WebView callbacks, loads the URL and wires the header and back key.
 * The binding exists only from onViewCreated to onDestroyView. Callbacks read it through safe
 * calls, so they do nothing once it is cleared.
 */
package pages.informationdetail

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import app.card.viewmodel.MultiActionClickListener
import app.card.viewmodel.NavigationClickListener
import app.card.viewmodel.PagerClickListener
import app.dialog2.FragmentClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.lantelix.R
import jp.lantelix.databinding.InformationDetailBinding
import jp.lantelix.pages.informationdetail.InformationDetailViewModel
import app.webview.FlyerWebViewHelper
import web.WebViews

class InformationDetailFragment : BottomSheetDialogFragment() {
    /**
     * ARG_URL is the arguments key read in onViewCreated; TAG is the class's simple name.
     */
    companion object {
        @JvmField
        val TAG: String = InformationDetailFragment::class.java.simpleName
        @JvmField
        val ARG_URL: String = "URL"
    }

    private var binding: InformationDetailBinding? = null

    private val viewModel: InformationDetailViewModel by viewModels()

    /**
     * Starting expanded with skipCollapsed and no dragging keeps the sheet fully open, so swipes
     * inside the page scroll the WebView instead of moving the sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        val behavior: BottomSheetBehavior<*> = dialog.behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        behavior.isDraggable = false

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting lifecycleOwner lets the layout's bindings follow the view lifecycle rather than
        // the fragment's.
        binding = InformationDetailBinding.bind(view).apply {
            this?.lifecycleOwner = viewLifecycleOwner
            this?.viewModel = this@InformationDetailFragment.viewModel
        }
        // The progress flag stays on until onPageFinished clears it.
        viewModel.inProgress.value = true
        val webView: WebView
        FlyerWebViewHelper().apply {
            javaScriptEnabled = true
            shouldOverrideUrl = { _: WebView?, request: WebResourceRequest? ->
                val INDICATOR_URL = "https://www.store.example"
                val PDF_INDICATOR = "pdf"
                viewModel.inProgress.value = true
                val url = request?.url.toString()

                var override = false
                //PDFの場合はブラウザーで表示する
                if (!url.startsWith(INDICATOR_URL) || url.contains(PDF_INDICATOR)) {
                    viewModel.inProgress.value = false
                    startActivity(Intent(Intent.ACTION_VIEW, request?.url))
                    override = true

                }
                override
            }
            // After each page load, the first header is hidden and the first footer is removed by
            // script. Back and forward get a listener only when the WebView history allows that
            // move, and null otherwise. Reload is always set.
            onPageFinished = { _: WebView?, _: String? ->

                viewModel.inProgress.value = false
                binding?.webView?.loadUrl("javascript:(function() { " +
                        "var head = document.getElementsByTagName('header')[0]" +
                        ".style.visibility = 'hidden'; " +
                        "var foot = document.getElementsByTagName('footer')[0]" +
                        ".style.display = 'none'; " +
                        "})()"
                )
                val currentWebView: WebView? = binding?.webView
                if (currentWebView != null && currentWebView.canGoBack()) {
                    binding?.informationDetailControlBar?.setBack(NavigationClickListener(currentWebView, 3))
                } else {
                    binding?.informationDetailControlBar?.setBack(null)
                }

                if (currentWebView?.canGoForward() == true) {
                    binding?.informationDetailControlBar?.setForward(PagerClickListener(currentWebView, 1))
                } else {
                    binding?.informationDetailControlBar?.setForward(null)
                }

                binding?.informationDetailControlBar?.setReload(MultiActionClickListener(currentWebView, 2))
            }
            // Assigned inside apply so the val is definitely set before loadUrl below; attach runs
            // after both callbacks are in place.
            webView = binding?.webView!!
            attach(webView)
        }
        // Falls back to the site root when no URL argument was given.
        webView.loadUrl(arguments?.getString(ARG_URL) ?: "https://www.store.example/")

        // Header Section
        binding?.apply {
            informationDetailHeader.apply {
                setHeaderTitle(getString(R.string.information_title))
                setClose(FragmentClickListener(this@InformationDetailFragment, 2))
            }
        }

        /* 端末のバックキーでWebView内の戻る(html)が出来る様にする。 */
        val onBackPressedDispatcher = (requireDialog() as BottomSheetDialog).onBackPressedDispatcher
        // Registered with this fragment as owner, so the callback goes away with it.
        onBackPressedDispatcher.addCallback(this) {
            // 前に戻るページがあるか判定
            val currentWebView: WebView? = binding?.webView
            if (currentWebView?.canGoBack() == true) {
                // WebView内の戻る.
                currentWebView.goBack()
            } else {
                // 通常のバック処理.
                remove()
                // remove() must come first, or re-dispatching would call this same callback again
                // instead of the dialog's default back handling.
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, which precedes onCreateDialog, so the dialog picks up this theme.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bottomSheetView: View =
            inflater.inflate(R.layout.information_detail, container, false)
        //make the bottom sheet at least as tall as the screen
        val linearLayout: LinearLayoutCompat =
            bottomSheetView.findViewById<LinearLayoutCompat>(R.id.information_detail_linear_layout)
        // A minimum height of the screen's pixel height makes the sheet at least fill the display.
        linearLayout.setMinimumHeight(resources.displayMetrics.heightPixels)
        return bottomSheetView
    }

    override fun onDestroyView() {
        // 複雑な状態を保持している為、WebViewのunbindを実行する
        binding?.webView?.let { WebViews.release(it) }
        binding = null
        super.onDestroyView()
    }
}
