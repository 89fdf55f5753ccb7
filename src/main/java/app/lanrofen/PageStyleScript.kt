/*
 * Restyles the loaded recipe page and turns its memo icons into links that MemoUrlInterceptor
 * recognizes. It hides the loader, then injects scripts as javascript: URLs into the fragment's
 * bound web view. When binding is null, nothing happens.
 */
package app.lanrofen

import android.webkit.WebView
import app.ui.setVisible
import jp.lantelix.pages.recipelist.RecipeListFragment

internal class PageStyleScript(private val fragment: RecipeListFragment) : (WebView, String) -> Unit {

    /**
     * The memo script sets the all-memo link to end in 'memoAllButton?' followed by the data-memo
     * JSON of every other icon button, concatenated. It sets each single button to
     * 'memoButton?param=' plus its own data-memo. For example, buttons with data-memo A and B give
     * an all-memo link ending 'memoAllButton?AB'.
     */
    override fun invoke(view: WebView, title: String) {

        fragment.binding?.loader?.setVisible(false)

        // Each script is a separate loadUrl call, so an error in one, such as a page with no
        // header element, does not stop the later ones.
        fragment.binding?.webView?.loadUrl("javascript:(function() { var head = document.getElementsByTagName('header')[0].style.visibility = 'hidden'; var foot = document.getElementsByTagName('footer')[0].style.display = 'none'; })()")

        //①：すべてのボタンのhref書き換え処理
        fragment.binding?.webView?.loadUrl(
            "javascript:(function() { var memoAllButtonDiv = document.getElementsByClassName('m-hdg-l4Type2--none')[0].style.display = 'block'; var memoAllButton = document.getElementById('app-memo-all');" +
                    "var memoButtons = document.getElementsByClassName('m-lnk-icoBtn');" +
                    "if(memoAllButton){       if(memoButtons){            console.log('memoAllButton：memoButtons：' + memoButtons.length);            memoAllButton.href = 'memoAllButton?';            var isFirst=true;            for (var memoButton of memoButtons) {                if(memoButton.getAttribute('id')==='app-memo-all'){                   continue;                }                var andParam='&';                if(isFirst){                    isFirst=false;                    andParam='';                }                memoAllButton.href = memoAllButton.href  + memoButton.getAttribute('data-memo');            }        }    }" +
                    "if(memoButtons){" +
                    "for (var memoButton of memoButtons) {" +
                    "if(memoButton.getAttribute('id')==='app-memo-all'){" +
                    "continue;" +
                    "}" +
                    "memoButton.style.display = 'block';" +
                    "memoButton.href = 'memoButton?param=' + memoButton.getAttribute('data-memo');                }" +
                    "if(memoAllButton){" +
                    "memoAllButton.href = memoAllButton.href;" +
                    "}            }})()"
        )

        // Breadcrumbs are hidden in their own script, after the href rewriting.
        fragment.binding?.webView?.loadUrl("javascript:(function() { var breadcrumbs = document.getElementById('block-breadcrumbs-2').style.display = 'none'; })()")

    }
}
