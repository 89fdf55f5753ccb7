/*
 * Shows an information screen with a data-bound header, two buttons and a WebView that loads a
 * fixed page once the view is created. The view model's loadingState is set to true before
 * loading, and the page start and finish listeners receive this fragment. onDestroyView releases
 * the WebView before dropping the binding, which is the only handle to it.
 */
package jp.lantelix.pages.information

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.webview.FlyerWebViewHelper
import jp.lantelix.databinding.InformationBindingBase
import informationpage.AddMyStoreClickListener
import informationpage.FolderInactiveClickAction
import informationpage.PageFinishedListener
import informationpage.PageStartedListener
import jp.lantelix.R
import app.ui.FragmentDialogFactory
import web.WebViews

/**
 * 情報のフラグメントです。
 */
class InformationFragment : Fragment(R.layout.page_information) {
    // ビューモデル
    val viewModel: InformationViewModel by viewModels()

    // データバインディング
    private var binding: InformationBindingBase? = null

    /**
     * 生成したビューからデータバインディングを取得します。
     *
     * @param view ビュー
     * @param savedInstanceState この Fragment 内の各種データを保持した Bundle
     *
     * @see Fragment.onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ビューをバインドします。
        binding = InformationBindingBase.bind(view)?.apply {
            // Binding to the view lifecycle stops LiveData updates in the layout once this view is
            // destroyed, even while the fragment lives on.
            this.lifecycleOwner = viewLifecycleOwner
            this.model = viewModel
            informationHeader.apply {
                // ヘッダータイトルを設定します。
                this.headerTitle = getString(R.string.information_title)
                // メニューを設定します。
                this.menu = FragmentDialogFactory.createFragmentHost(requireActivity())
                // メモを設定します。
                this.memo = FragmentDialogFactory.createShowDialogListener(requireActivity())
            }

            this.saleButton.setOnClickListener(AddMyStoreClickListener(0, this, this@InformationFragment))

            this.notificationButton.setOnClickListener(FolderInactiveClickAction(0, this, this@InformationFragment))
        }

        with(viewModel) {
            // This is set before the WebView is attached and before loadUrl, so the true value is
            // in place before any page callback can run.
            loadingState.value = true

            with(FlyerWebViewHelper()) {
                javaScriptEnabled = true

                onPageStarted = PageStartedListener(this@InformationFragment)

                onPageFinished = PageFinishedListener(this@InformationFragment)

                // WebView を設定してページを読み込みます。
                binding?.webView!!.run {
                    attach(this)

                    loadUrl("https://www.store.example/")
                }
            }
        }
    }

    /**
     * ビューのライフサイクルが終了するときに呼び出されます。
     *
     * @see Fragment.onDestroyView
     */
    override fun onDestroyView() {
        // The WebView is released while the binding still references it, because nulling the
        // binding first would lose that reference.
        binding?.webView?.also { WebViews.release(it) }

        binding = null

        super.onDestroyView()
    }
}
