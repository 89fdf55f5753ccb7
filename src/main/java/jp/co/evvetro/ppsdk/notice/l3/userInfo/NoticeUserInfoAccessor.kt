/*
 * Stores the user-info response as raw JSON text in a private preferences file and parses it again
 * on each read into a PP3NUserInfoEntity, filling its four lists from the home, work, other and
 * member_group_id arrays. Text is saved only if it parses as a JSON object.
 */
package jp.co.evvetro.ppsdk.notice.l3.userInfo

import android.content.Context
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeUserInfoAccessorIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NUserInfoEntity
import org.json.JSONArray
import org.json.JSONObject

/**
 * 条件判定用のユーザ情報 (ユーザ情報取得APIの応答: home, work, other, member_group_id の文字列配列)
 */
class NoticeUserInfoAccessor(context: Context) : PP3NNoticeUserInfoAccessorIF {
    private val preferences =
        context.getSharedPreferences("jp.evvetro.ppsdk3.pp3n_user_info", Context.MODE_PRIVATE)

    override val userInfo: PP3NUserInfoEntity?
        get() {
            // The saved text is parsed anew on every read, so each call returns a fresh entity;
            // with nothing saved the getter returns null before any parsing.
            val json = JSONObject(preferences.getString("user_info", null) ?: return null)
            return PP3NUserInfoEntity().apply {
                // optJSONArray yields null when the key is absent or its value isn't an array, so
                // that list stays null rather than empty.
                home = list(json.optJSONArray("home"))
                work = list(json.optJSONArray("work"))
                other = list(json.optJSONArray("other"))
                memberGroupId = list(json.optJSONArray("member_group_id"))
            }
        }

    /** 保存する。JSONでなければ保存せず false */
    override fun setUserInfo(json: String): Boolean {
        try {
            JSONObject(json)
        } catch (e: Exception) {
            return false
        }
        preferences.edit().putString("user_info", json).apply()
        return true
    }

    /**
     * Keeps element order; an empty array gives an empty list, not null.
     */
    private fun list(array: JSONArray?): ArrayList<String>? =
        array?.let { ArrayList(List(it.length()) { i -> it.getString(i) }) }
}
