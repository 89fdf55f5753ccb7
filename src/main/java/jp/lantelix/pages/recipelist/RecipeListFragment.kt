/*
 * Hosts a WebView on a recipe page, with a header whose title, menu and memo actions are set here.
 * Back presses walk the web history before leaving the screen. The page-finished script and the
 * URL interceptor both receive this fragment, and through MemoFolderViewer, showResult turns a
 * memo registration result into a toast. The binding lives from onViewCreated to onDestroyView,
 * where the WebView is released and the binding cleared.
 */
package jp.lantelix.pages.recipelist

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import jp.lantelix.databinding.TopHeaderWebBinding
import jp.lantelix.R
import app.lanrofen.MemoBaseFragment
import app.lanrofen.MemoFolderViewModel
import app.lanrofen.MemoFolderViewer
import app.lanrofen.MemoRegisterResult
import app.lanrofen.MemoUrlInterceptor
import app.lanrofen.PageStyleScript
import app.lanrofen.RecipeViewModelFactory
import app.ui.FragmentDialogFactory
import app.ui.setVisible
import app.usecase.ActionSender
import app.usecase.RecordStore
import web.WebViews
import app.webview.FlyerWebViewHelper
import java.lang.ref.WeakReference

class RecipeListFragment : MemoBaseFragment(R.layout.page_recipe_list), MemoFolderViewer {

    var binding: TopHeaderWebBinding? = null

    /**
     * This and memoUseCase must both be assigned before viewModel is first accessed, because the
     * factory reads them then.
     */
    lateinit var memoFolderUseCase: RecordStore

    lateinit var memoUseCase: ActionSender

    internal val viewModel: MemoFolderViewModel by viewModels {
        RecipeViewModelFactory(
                this@RecipeListFragment,
                WeakReference(this@RecipeListFragment),
                memoFolderUseCase,
                memoUseCase
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TopHeaderWebBinding.bind(view)?.apply {
            header.run {
                // ヘッダータイトル表示
                setHeaderTitle(getString(R.string.top_recipe))
                // 設定クリック表示
                setMenu(FragmentDialogFactory.createFragmentHost(requireActivity()))
                // メモクリック表示
                setMemo(FragmentDialogFactory.createShowDialogListener(requireActivity()))
            }
            // Binds data-binding updates to the view lifecycle, not the fragment's, so they stop
            // when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        // The callback is registered with this fragment as owner, so it is dropped along with the
        // fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val webView = binding?.webView
            if (webView != null && webView.canGoBack()) {
                webView.goBack()
            } else {
                // With no web history left, the callback removes itself before re-dispatching, so
                // the next handler gets the press instead of this one again.
                remove()
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        // ローダー表示
        binding?.loader?.run { setVisible(true) }

        // Webビュー初期化
        val webHelper = FlyerWebViewHelper().apply {
            javaScriptEnabled = true
            // Both helpers get this fragment, so page scripts and intercepted URLs can call back
            // into it.
            onPageFinished = PageStyleScript(this@RecipeListFragment)
            shouldOverrideUrl = MemoUrlInterceptor(this@RecipeListFragment)
        }
        val webView = binding?.webView!!
        webHelper.attach(webView)
        // WebViewLoadUrl
        webView.loadUrl("https://www.shop.example/recipe")
    }

    override fun showResult(toastType: MemoRegisterResult) {
        // Any other result value returns early and shows no toast.
        val toastMessage = when (toastType) {
            MemoRegisterResult.FOLDER_IS_FULL_ERROR -> getString(R.string.memo_folder_is_full)
            MemoRegisterResult.ALREADY_REGISTERED -> getString(R.string.memo_already_registered)
            MemoRegisterResult.REGISTER_COMPLETED -> getString(R.string.memo_register_complete)
            else -> return
        }
        Toast.makeText(context, toastMessage, Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        // Webビュー開放
        binding?.run {
            // The WebView is released while the binding still references it, and the binding is
            // cleared only afterwards so the view is not held past onDestroyView.
            webView?.let { WebViews.release(it) }
        }
        binding = null
        super.onDestroyView()
    }
}
