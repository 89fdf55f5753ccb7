/*
 * Decides how each web view request is handled. Pages outside the recipe site and PDFs open in an
 * external viewer. Memo links rewritten by PageStyleScript are parsed into a folder title and
 * recipe entries, which are passed to the view model's registerMemos. Returns true when the
 * request was handled here and false for other recipe-site URLs.
 */
package app.lanrofen

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import jp.lantelix.pages.recipelist.RecipeListFragment
import org.json.JSONObject
import java.net.URLDecoder
import java.util.regex.Pattern

/**
 * メモ連携ボタン押下時の遷移先URLインターセプター
 */

internal class MemoUrlInterceptor(private val fragment: RecipeListFragment) :
    (WebView, WebResourceRequest?) -> Boolean {

    override fun invoke(
        webView: WebView,
        request: WebResourceRequest?,
    ): Boolean {

        val inputUri = request?.url.toString()
        // Parsing uses the percent-decoded URL because the data-memo JSON arrives encoded in the
        // link, while the branch tests below use the raw string.
        val uri = URLDecoder.decode(inputUri, "UTF-8")
        var status: Boolean = true
        var recipes: ArrayList<String> = ArrayList()
        // The external check runs first, so a memo link is only recognized when its resolved URL
        // begins with the recipe prefix.
        when {
            // レシピページ以外とPDFは外部で開く
            !inputUri.startsWith("https://www.shop.example/recipe") || inputUri.endsWith("pdf") -> {
                val intent = Intent(Intent.ACTION_VIEW, request?.url)
                fragment.startActivity(intent)
            }

            inputUri.contains("memoAllButton") -> {
                val json = uri.substring(uri.indexOf("{"))
                val memoFlagObject = JSONObject(json)
                val folderName = memoFlagObject.optString("title")
                // The title comes from the JSON object starting at the first brace, while recipe
                // entries come from every "item" array in the URL; for example, appended objects
                // holding "item":["a"] and "item":["b"] yield [a, b].
                val regex = Pattern
                    .compile("\"item\":\\s*\\[\"(.*?)\"]")
                    .matcher(uri)
                while (regex.find()) {
                    regex.group(1)?.let { result -> recipes.add(result) }
                }
                fragment.viewModel
                    .registerMemos(
                        memoFolderName = folderName,
                        recipes = recipes
                    )
            }

            inputUri.contains("memoButton") -> {
                val json = uri.substring(uri.indexOf("{"))
                val memoFlagObject = JSONObject(json)
                val folderName = memoFlagObject.optString("title")
                val jsonArray = memoFlagObject.getJSONArray("item")
                // Only the first entry of the item array is registered.
                val recipe = jsonArray.getString(0)
                recipes.add(recipe)
                fragment.viewModel
                    .registerMemos(
                        memoFolderName = folderName,
                        recipes = recipes
                    )
            }

            else -> status = false
        }
        return status
    }
}
