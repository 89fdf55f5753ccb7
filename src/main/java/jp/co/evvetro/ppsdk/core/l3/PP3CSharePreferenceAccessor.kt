/*
 * Wraps the SDK's single private SharedPreferences file, which the SDK's accessors share. Writes
 * use apply, so a value is seen in memory at once and reaches disk later, and putting a null
 * string removes the key.
 */
package jp.co.evvetro.ppsdk.core.l3

import android.content.Context

/**
 * SDKの SharedPreferences
 */
class PP3CSharePreferenceAccessor(context: Context) {
    private val preferences = context.getSharedPreferences("jp.evvetro.ppsdk3.pp3c_preference", Context.MODE_PRIVATE)

    fun getString(key: String, defValue: String?): String? = preferences.getString(key, defValue)

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun getLong(key: String, defValue: Long): Long = preferences.getLong(key, defValue)

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()
}
