/*
 * Null-aware reads from a JSONObject. getString treats a JSON null as absent, so {"a":null} gives
 * null instead of the text "null".
 */
package jp.co.evvetro.ppsdk.core.util

import org.json.JSONObject

object JsonUtils {
    /** "code" の値 (無ければ null) */
    fun getCode(json: JSONObject): Int? = if (json.has("code")) json.optInt("code") else null

    /** key の文字列 (無い・null の場合は null) */
    fun getString(key: String, json: JSONObject): String? = if (json.isNull(key)) null else json.optString(key)
}
