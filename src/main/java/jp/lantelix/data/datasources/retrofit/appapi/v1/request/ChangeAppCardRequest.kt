/*
 * Pairs two Card values, from and to, for JSON conversion by the generated Moshi adapter.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.request

import jp.lantelix.data.datasources.retrofit.appapi.v1.model.Card
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeAppCardRequest(
        val from: Card,
        val to: Card
)
