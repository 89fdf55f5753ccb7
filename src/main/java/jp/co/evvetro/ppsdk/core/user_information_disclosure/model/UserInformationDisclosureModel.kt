/*
 * Builds a versioned base URL for disclosure content and, for the types other than WebView,
 * fetches that URL's data.json.gz and parses it into a DisclosureEntity. The fetch goes to the
 * injected UrlFetcher on the IO dispatcher and parsing runs on Default. The callback then runs on
 * Main with either the parsed entity or a fixed error entity.
 */
package jp.co.evvetro.ppsdk.core.user_information_disclosure.model

import android.content.Context
import android.text.TextUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import jp.co.evvetro.ppsdk.core.consts.PP3CConst
import jp.co.evvetro.ppsdk.core.consts.PP3CUserInformationDisclosureType
import jp.co.evvetro.ppsdk.core.network.request.HttpUrlFetcher
import jp.co.evvetro.ppsdk.core.network.request.UrlFetcher
import jp.co.evvetro.ppsdk.core.user_information_disclosure.entity.DisclosureEntity
import jp.co.evvetro.ppsdk.core.util.AppInfo
import jp.co.evvetro.ppsdk.core.util.JsonUtils
import jp.co.evvetro.ppsdk.core.util.PathEncoder

/**
 * Implements UrlFetcher by delegating to request, so the bare fetch call in loadData goes to
 * whichever fetcher is passed in place of the default HttpUrlFetcher.
 */
class UserInformationDisclosureModel(
    private val context: Context,
    private val type: PP3CUserInformationDisclosureType,
    private val request: UrlFetcher = HttpUrlFetcher()
) : UrlFetcher by request {

    /**
     * This is declared above init because property initializers and init blocks run in source
     * order, so it is already set when initUrlPath reads it.
     */
    private val pathSuffix = PathEncoder.encode("android/" + AppInfo.getVersion(context))

    lateinit var urlPath: String

    init {
        initUrlPath()
    }

    /**
     * Each call launches a new coroutine on Main: fetch on IO, parse on Default, then the callback
     * back on Main.
     */
    fun loadData(callback: (DisclosureEntity)->Unit) {
        // For WebView this returns without ever calling the callback.
        if(type == PP3CUserInformationDisclosureType.WebView){
            return
        }
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            var jsonStr: String? = null
            var disclosureEntity: DisclosureEntity? = null

            withContext(Dispatchers.IO) {
                jsonStr = fetch("${urlPath}/data.json.gz")
            }

            withContext(Dispatchers.Default) {
                jsonStr?.let {
                    disclosureEntity = parseResponse(it)
                }
            }
            // This applies only when the fetch returned null, since an empty string already
            // becomes the error entity inside parseResponse, and it keeps the !! below from
            // failing.
            if(disclosureEntity == null) {
                disclosureEntity = createErrorEntity()
            }
            callback(disclosureEntity!!)
        }
    }

    /**
     * Every failure case gets this fixed title and message, and code is not assigned here.
     */
    private fun createErrorEntity(): DisclosureEntity {
        return DisclosureEntity().apply {
            val title = "エラー"
            val content =
                "現在のネットワークは接続できません。\nしばらく経ってから、もう一度接続を試してください。"
            this.title = title
            this.content = content
        }
    }

    /**
     * Returns parsed data only for code 2000 with a data object and non-null content; code 4000,
     * or missing content, gives the error entity. The returns inside apply are non-local and exit
     * parseResponse itself.
     */
    private fun parseResponse(jsonStr: String): DisclosureEntity {
        if(TextUtils.isEmpty(jsonStr)) {
            return createErrorEntity();
        }

        try {
            val result = JSONObject(jsonStr)
            return DisclosureEntity().apply {
                this.code = JsonUtils.getCode(result)
                // 2000 is the code of a successful response
                if(this.code == null || 2000 != this.code) {
                    return createErrorEntity();
                }

                // getJSONObject throws when data is absent, and the catch then turns that into the
                // error entity.
                val data = result.getJSONObject("data")
                this.title = JsonUtils.getString("title", data)
                this.content = JsonUtils.getString("content", data)

                if(this.content == null){
                    return createErrorEntity()
                }
                JsonUtils.getString("image_url", data)
                JsonUtils.getString("supplement", data)
                JsonUtils.getString("link", data)
                JsonUtils.getString("link_text", data)
            }
        } catch (e: Exception) {
            // a malformed response falls back to the error entity
        }
        return createErrorEntity()
    }

    private fun initUrlPath(){
        // For app version 1.2.0 this is the domain, then /ppsdk3/, then the encoded form of
        // android/1.2.0; loadData appends /data.json.gz to it.
        this.urlPath = "https://${PP3CConst.userInformationDisclosureDomain}/ppsdk3/$pathSuffix"
    }
}
